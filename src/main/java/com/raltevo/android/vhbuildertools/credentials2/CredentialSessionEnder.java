/*
 * Declares a final class whose static end method has an empty body and returns immediately.
 */
package com.raltevo.android.vhbuildertools.credentials2;

public final class CredentialSessionEnder {
    public static void end() {}
}
