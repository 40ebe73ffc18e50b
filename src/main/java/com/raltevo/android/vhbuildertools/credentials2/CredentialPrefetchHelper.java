/*
 * Declares a final class whose static prefetch method has an empty body and returns immediately.
 */
package com.raltevo.android.vhbuildertools.credentials2;

public final class CredentialPrefetchHelper {
    public static void prefetch() {}
}
