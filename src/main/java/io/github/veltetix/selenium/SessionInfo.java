/*
 * Mutable holder for the session id and the driver server URL string, the two values needed to
 * attach another client to a running browser session. SeleniumRunner fills it after starting
 * Chrome, and toString renders both for logging.
 */
package io.github.veltetix.selenium;

import org.openqa.selenium.remote.SessionId;

/**
 * Hold essential info for session attaching
 */
public class SessionInfo {
    private SessionId driverSessionId;
    private String remoteServerUrl;

    public SessionInfo(SessionId driverSessionId, String remoteServerUrl) {
        this.driverSessionId = driverSessionId;
        this.remoteServerUrl = remoteServerUrl;
    }

    @Override
    public String toString() {
        return "SessionInfo{" +
                "driverSessionId=" + driverSessionId +
                ", remoteServerUrl='" + remoteServerUrl + '\'' +
                '}';
    }

    public SessionId getDriverSessionId() {
        return driverSessionId;
    }

    public String getRemoteServerUrl() {
        return remoteServerUrl;
    }

    public void setDriverSessionId(SessionId driverSessionId) {
        this.driverSessionId = driverSessionId;
    }

    public void setRemoteServerUrl(String remoteServerUrl) {
        this.remoteServerUrl = remoteServerUrl;
    }
}
