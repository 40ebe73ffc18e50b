/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

public class SdkState {
    private volatile boolean disabled;
    private volatile boolean initialized;

    public SdkState setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isEnabled() {
        return !disabled;
    }

    public boolean isStopped() {
        return disabled;
    }

    /** Behavioural data (gestures, sensors) is collected only once the SDK is up and enabled. */
    public boolean isBehavioralCollectionEnabled() {
        return initialized && !disabled;
    }
}
