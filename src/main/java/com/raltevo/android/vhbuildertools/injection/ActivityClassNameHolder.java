/*
 * Same initial string as ActivityClassName, held in a separate reassignable field.
 */
package com.raltevo.android.vhbuildertools.injection;

public final class ActivityClassNameHolder {
    public static String value = "com.raltevo.android.vhbuildertools.injection.TripLookupViewModel";
}
