package io.github.veltetix.selenium;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;

import org.openqa.selenium.remote.Command;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.DriverCommand;
import org.openqa.selenium.remote.HttpCommandExecutor;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.remote.Response;
import org.openqa.selenium.remote.codec.w3c.W3CHttpCommandCodec;
import org.openqa.selenium.remote.codec.w3c.W3CHttpResponseCodec;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Attaches a new RemoteWebDriver to a session that another driver started and left running.
 */
public class SeleniumConnector {

    private static final Logger log = LoggerFactory.getLogger(SeleniumConnector.class);

    public RemoteWebDriver attachToExistingSession(SessionInfo sessionInfo) throws MalformedURLException {
        log.info("Attach to session: {}", sessionInfo);

        HttpCommandExecutor executor = new HttpCommandExecutor(new URL(sessionInfo.getRemoteServerUrl())) {
            @Override
            public Response execute(Command command) throws IOException {
                if (!DriverCommand.NEW_SESSION.equals(command.getName())) {
                    return super.execute(command);
                }
                // The session exists already: answer the handshake here instead of starting a
                // new browser, and use the W3C codecs that the handshake would have chosen.
                commandCodec = new W3CHttpCommandCodec();
                responseCodec = new W3CHttpResponseCodec();
                Response response = new Response(sessionInfo.getDriverSessionId());
                response.setState("success");
                response.setValue(Collections.emptyMap());
                return response;
            }
        };
        return new RemoteWebDriver(executor, new DesiredCapabilities());
    }
}
