package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * Holds a fully qualified class name.
 */
public final class LoaderClassNames {

    /**
     * Loader class name.
     */
    public static String loaderClassName = "com.raltevo.android.vhbuildertools.I9.n";

}
