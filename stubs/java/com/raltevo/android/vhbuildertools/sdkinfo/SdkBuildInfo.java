/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.sdkinfo;

public final class SdkBuildInfo {
    public static final String BUILD_NAME = "stand-in";

    private SdkBuildInfo() {
    }
}
