/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt):
 * the root checks whose results the device metadata reports. The file checks look for the usual binaries and
 * build tags; the native checks (RootBeerNative's library is not shipped) answer false.
 */
package com.teltatec.signalssdk.root;

import android.os.Build;

import java.io.File;

public class RootChecker {
    /**
     * Only these seven folders are searched, where RootBeer also searches more system folders and
     * those on the PATH variable.
     */
    private static final String[] BINARY_PATHS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/", "/su/bin/"};

    private static boolean binaryExists(String name) {
        for (String path : BINARY_PATHS) {
            if (new File(path + name).exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean detectTestKeys() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public boolean checkForSuBinary() {
        return binaryExists("su");
    }

    public boolean checkForMagiskBinary() {
        return binaryExists("magisk");
    }

    public boolean checkForBusyBoxBinary() {
        return binaryExists("busybox");
    }

    public boolean checkForDangerousProps() {
        return "0".equals(System.getProperty("ro.debuggable")) ? false : "0".equals(System.getProperty("ro.secure"));
    }

    public boolean checkForRWPaths() {
        // Always false here, where RootBeer reads the mount table for system paths mounted
        // read-write.
        return false;
    }

    public boolean checkSuExists() {
        return binaryExists("su");
    }

    public boolean checkForNativeLibraryReadAccess() {
        return false;
    }

    public boolean canLoadNativeLibrary() {
        return false;
    }

    public boolean checkForRootNative() {
        return false;
    }

    public boolean checkForMagiskNative() {
        return false;
    }
}
