/*
 * Checks that a driver attached through the connector works on the session the runner returns: the
 * runner's callback types into the stub page's search input, and the attached driver must report
 * the same session id and read that value back.
 */
package io.github.veltetix.selenium;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.remote.RemoteWebDriver;

class SeleniumConnectorTest {

    private static final String SEARCH_INPUT = "form[role=\"search\"] input";

    @Test
    void secondDriverWorksOnTheSessionTheRunnerLeftOpen() throws Exception {
        SessionInfo sessionInfo = new SeleniumRunner("/usr/bin/chromedriver", Paths.get("stubs/search.html").toUri().toString(),
                (driver) -> driver.findElement(By.cssSelector(SEARCH_INPUT)).sendKeys("initial value")).launchNewProcess();

        RemoteWebDriver driver2 = new SeleniumConnector().attachToExistingSession(sessionInfo);
        try {
            assertEquals(sessionInfo.getDriverSessionId(), driver2.getSessionId());
            assertEquals("initial value", driver2.findElement(By.cssSelector(SEARCH_INPUT)).getDomProperty("value"));
        } finally {
            // Quitting in finally ends the shared session even when an assertion fails.
            driver2.quit();
        }
    }
}
