/*
 * Holds NfsViewModel's fully qualified class name as a static string, the same text that
 * AirportSearchViewModelKey holds.
 */
package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * The class name under which the activity's view-model keys list NfsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class AirportsearchClassNameHolder {
  private AirportsearchClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel";
}
