/*
 * Callback that SignalsBroker.notifyTokenReady() invokes on the main thread.
 */
package com.raltevo.android.vhbuildertools.signals2;

public interface TokenReadyListener {
    void onTokenReady();
}
