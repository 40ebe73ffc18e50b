package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * Resource ids.
 */
public final class StringIds {

    /** Resource id. */
    public static int stringId = 2131951617;

}
