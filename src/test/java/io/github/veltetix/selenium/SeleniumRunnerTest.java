/*
 * Checks that launching with a start URL that has no scheme throws InvalidArgumentException before
 * the callback runs.
 */
package io.github.veltetix.selenium;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.InvalidArgumentException;

class SeleniumRunnerTest {

    @Test
    void failedStartThrowsAndSkipsTheCallback() {
        AtomicBoolean ran = new AtomicBoolean();
        SeleniumRunner runner = new SeleniumRunner("/usr/bin/chromedriver", "www.google.com", (driver) -> ran.set(true));

        assertThrows(InvalidArgumentException.class, runner::launchNewProcess);
        // The flag stays false only if the failure comes before the callback is called.
        assertFalse(ran.get());
    }
}
