/*
 * The static block loads the tool-checker native library once, when the class is loaded. A failure
 * is logged and leaves loaded false. The native methods would then throw UnsatisfiedLinkError, so
 * callers should check isLoaded first.
 */
package com.teltatec.signalssdk.root;

import com.raltevo.android.vhbuildertools.signals.SdkLogger;

public class RootBeerNative {

    private static boolean loaded = false;

    static {
        try {
            System.loadLibrary("tool-checker");
            RootBeerNative.loaded = true;
        } catch (UnsatisfiedLinkError e) {
            SdkLogger.logWarning("Failed to load native library", e);
        }
    }

    boolean isLoaded() {
        return loaded;
    }

    public native int checkForRoot(Object[] pathArray);

    public native int setLogDebugMessages(boolean logDebugMessages);

    public native int checkForMagiskUDS();
}
