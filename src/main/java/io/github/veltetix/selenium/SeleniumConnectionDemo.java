package io.github.veltetix.selenium;

import java.net.MalformedURLException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeleniumConnectionDemo {

    private static final Logger log = LoggerFactory.getLogger(SeleniumConnectionDemo.class);

    /**
     * args[0] must be the path to the chromedriver executable; running with no arguments throws
     * ArrayIndexOutOfBoundsException. args[1], optional, is the page to open (default
     * https://www.google.com).
     */
    public static void main(String[] args) throws InterruptedException, MalformedURLException {


        // launchNewProcess blocks until the lambda returns, including its 30-second pause, and
        // only then is driver2 created.
        SessionInfo sharedSession = new SeleniumRunner(args[0], args.length > 1 ? args[1] : "https://www.google.com",
                (driver) -> {
                    WebElement googleSearchInput = driver.findElement(By.cssSelector("form[role=\"search\"] input"));
                    googleSearchInput.clear();
                    googleSearchInput.sendKeys("initial value");

                    try {
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the lambda then returns normally.
                        e.printStackTrace();
                    }
                }).launchNewProcess();

        //connect from a new driver instance with a share session id and execute some commands
        RemoteWebDriver driver2 = new SeleniumConnector().attachToExistingSession(sharedSession);
        try {
            log.info("Change something in session");
            WebElement googleSearchInput = driver2.findElement(By.cssSelector("form[role=\"search\"] input"));
            googleSearchInput.clear();
            googleSearchInput.sendKeys("Modified by process #2");
            log.info("OK");
            Thread.sleep(10000);
        } finally {
            driver2.close();
        }
    }
}
