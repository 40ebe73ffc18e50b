// Stand-in (session-recording SDK core, not served): the recorder's navigation listener, told when a screen
// that the app names begins and ends. The recording core hands it in.
package com.soltefen.mobile.capture;

public interface ScreenManager {
    void beginScreen(String screenName);

    void endScreen(String screenName);
}
