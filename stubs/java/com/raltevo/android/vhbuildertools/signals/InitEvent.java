/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

public class InitEvent {
    private final long time;
    private final String appVersion;
    private final String sdkBuild;
    private final String deviceId;

    public InitEvent(long time, String appVersion, String sdkBuild, String deviceId) {
        this.time = time;
        this.appVersion = appVersion;
        this.sdkBuild = sdkBuild;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "InitEvent{time=" + time + ", appVersion=" + appVersion + ", sdkBuild=" + sdkBuild + ", deviceId=" + deviceId + "}";
    }
}
