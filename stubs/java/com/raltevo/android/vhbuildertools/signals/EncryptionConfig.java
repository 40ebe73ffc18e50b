/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

public final class EncryptionConfig {
    /** The XOR key and IV of the payloads; the stand-in's own values. */
    public static final String KEY = "signals-stand-in";
    public static final String IV = "0000000000000000";

    private EncryptionConfig() {
    }
}
