/*
 * Declares a final class whose static clear method has an empty body and returns immediately.
 */
package com.raltevo.android.vhbuildertools.credentials2;

public final class CredentialCacheClearer {
    public static void clear() {}
}
