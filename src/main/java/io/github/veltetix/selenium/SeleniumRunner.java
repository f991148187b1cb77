/*
 * Starts a local Chrome browser through ChromeDriver, opens the start page, records the session id
 * and the driver service address, then runs the caller's action on that driver. The recorded
 * details are returned so a second client can attach to the same browser. On success the driver
 * stays open; it is closed only when a RuntimeException escapes.
 */
package io.github.veltetix.selenium;

import java.util.function.Consumer;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.HttpCommandExecutor;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeleniumRunner {

    private static final Logger log = LoggerFactory.getLogger(SeleniumRunner.class);

    private String pathToSeleniumDriver;
    private String initialUrl;
    private Consumer<WebDriver> execution;

    public SeleniumRunner(String pathToSeleniumDriver, String initialUrl, Consumer<WebDriver> execution) {
        this.pathToSeleniumDriver = pathToSeleniumDriver;
        this.initialUrl = initialUrl;
        this.execution = execution;
    }

    public SessionInfo launchNewProcess() {
        // Must run before new ChromeDriver(), which reads this property to locate the executable.
        System.setProperty("webdriver.chrome.driver", pathToSeleniumDriver);

        log.info("Starting driver...");
        WebDriver driver = new ChromeDriver();

        try {
            driver.get(initialUrl);

            log.info("session id: {}", ((RemoteWebDriver)driver).getSessionId());
            log.info("remote driver url: {}", ((HttpCommandExecutor) ((RemoteWebDriver)driver).getCommandExecutor()).getAddressOfRemoteServer().toString());

            // The two values are read before the action runs.
            SessionInfo sessionInfo = new SessionInfo(((RemoteWebDriver)driver).getSessionId(), ((HttpCommandExecutor) ((RemoteWebDriver)driver).getCommandExecutor()).getAddressOfRemoteServer().toString());

            // Blocks until the action finishes, so the caller gets the session info only
            // afterwards.
            execution.accept(driver);

            return sessionInfo;
        } catch (RuntimeException e) {
            log.info("Close driver...");
            driver.close();
            throw e;
        }
    }
}
