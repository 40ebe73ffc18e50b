/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.sdkinfo;

public final class SdkConstants {
    /** The version of the risk data payload. */
    public static final String RISK_DATA_VERSION = "1";
    /** The version of the pong request, sent as its device type. */
    public static final String PONG_DATA_VERSION = "1";
    /** The platform, as the device metadata names it. */
    public static final String DEVICE_TYPE = "Android";
    /** The Android release, as the device metadata names it. */
    public static final String OS_VERSION = android.os.Build.VERSION.RELEASE;
    /** The app key when the configuration names none. */
    public static final String DEFAULT_APP_KEY = "default";

    private SdkConstants() {
    }
}
