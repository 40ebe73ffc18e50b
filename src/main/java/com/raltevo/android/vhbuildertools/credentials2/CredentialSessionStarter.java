/*
 * Declares a final class whose static start method has an empty body and returns immediately.
 */
package com.raltevo.android.vhbuildertools.credentials2;

public final class CredentialSessionStarter {
    public static void start() {}
}
