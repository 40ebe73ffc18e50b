/*
 * Holds the fully qualified class name in a public static field that callers read directly. The
 * private constructor blocks instances.
 */
package com.raltevo.android.vhbuildertools.pasttrips;

/**
 * The class name under which the activity's view-model keys list PastTripsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class PasttripsClassNameHolder {
  private PasttripsClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModel";
}
