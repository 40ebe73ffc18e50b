// Stand-in (session-recording SDK core, not served): the session events that Glassbox reports to the app.
package com.soltefen.mobile;

import java.util.Map;

public interface SessionCallback {
    void onSessionStarted(Map<String, Object> map);

    void onSessionInitialized();

    void onSessionStopped();

    void onSessionFailed(Throwable throwable);

    void onSessionExcluded(String reason, Map<String, Object> map);

    void onSessionWarning(String warning);

    void onConfigurationUpdated(Map<String, Object> map);
}
