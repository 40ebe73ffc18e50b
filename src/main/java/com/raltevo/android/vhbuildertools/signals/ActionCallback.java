/*
 * Receives keyboard events, each tagged with a screen string, and dismissal notices.
 */
package com.raltevo.android.vhbuildertools.signals;

public interface ActionCallback {
    void onEvent(KeyboardEvent event, String screen);
    void onDismiss();
}
