/*
 * The private constructor and the single DEFAULT field mean exactly one instance ever exists, so
 * references to it can be compared with ==.
 */
package com.raltevo.android.vhbuildertools.options;

/**
 * The sign-in options that a client's settings carry (gmsclient.ClientSettings); settings without
 * their own take DEFAULT.
 */
public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();

    private ClientOptions() {
    }
}
