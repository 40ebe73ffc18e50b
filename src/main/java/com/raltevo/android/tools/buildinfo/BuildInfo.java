/*
 * Constant build metadata for a release build: application id, build type, debug flag, and version
 * code and name.
 */
package com.raltevo.android.tools.buildinfo;

public final class BuildInfo {

    public static final String APPLICATION_ID = "com.raltevo.android.tools";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 68;

    public static final String VERSION_NAME = "7.2196.0";
}
