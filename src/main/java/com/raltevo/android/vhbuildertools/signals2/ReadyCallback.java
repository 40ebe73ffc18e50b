/*
 * Notified when SignalsBroker dispatches readiness, or at once when registered after it.
 */
package com.raltevo.android.vhbuildertools.signals2;

public interface ReadyCallback {
    void onReady();
}
