/*
 * Returns the fixed US locale regardless of the device's default locale.
 */
package com.soltefen.mobile.capture2;

import java.util.Locale;

public class LocaleUtils {
    public static Locale getUsLocale() {
        return Locale.US;
    }
}
