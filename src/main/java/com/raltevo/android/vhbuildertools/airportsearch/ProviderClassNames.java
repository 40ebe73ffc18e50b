package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * Holds a fully qualified class name.
 */
public final class ProviderClassNames {

    /**
     * Provider class name.
     */
    public static String providerClassName = "com.raltevo.android.vhbuildertools.I9.n";

}
