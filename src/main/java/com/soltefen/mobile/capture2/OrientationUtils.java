/*
 * Maps Configuration orientation codes to the names Portrait, Landscape and Undefined and back,
 * plus a swapped name that reports the opposite orientation; unknown input defaults to portrait.
 */
package com.soltefen.mobile.capture2;

import android.content.res.Configuration;

public class OrientationUtils {

    public static final String PORTRAIT = "Portrait";
    public static final String LANDSCAPE = "Landscape";
    public static final String UNDEFINED = "Undefined";

    /**
     * Any code other than landscape or undefined, such as the deprecated square value, is reported
     * as Portrait.
     */
    public static String toOrientationName(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return LANDSCAPE;
            case Configuration.ORIENTATION_UNDEFINED:
                return UNDEFINED;
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                return PORTRAIT;
        }
    }

    /**
     * Undefined is treated like landscape and swaps to Portrait, while every other code swaps to
     * Landscape.
     */
    public static String toSwappedOrientationName(int orientation){
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_UNDEFINED:
                return PORTRAIT;
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                return LANDSCAPE;
        }
    }

    /**
     * Matching is case-sensitive: "landscape" and null both give ORIENTATION_PORTRAIT. For the
     * three named codes, this inverts toOrientationName.
     */
    public static int toOrientationCode(String orientation) {
        if (orientation == null) {
            return Configuration.ORIENTATION_PORTRAIT;
        } else {
            switch (orientation){
                case LANDSCAPE:
                    return Configuration.ORIENTATION_LANDSCAPE;
                case UNDEFINED:
                    return Configuration.ORIENTATION_UNDEFINED;
                case PORTRAIT:
                default:
                    return Configuration.ORIENTATION_PORTRAIT;
            }
        }
    }

}
