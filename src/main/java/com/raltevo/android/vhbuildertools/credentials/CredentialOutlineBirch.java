/*
 * Final class whose only declared method, static invoke, takes no arguments and returns at once.
 */
package com.raltevo.android.vhbuildertools.credentials;

public final class CredentialOutlineBirch {
    public static void invoke() {
    }
}
