/*
 * Provides one static, non-final string, so callers read the TabBarViewModel key at run time
 * instead of a compiled-in copy.
 */
package com.raltevo.android.vhbuildertools.itinerary;

/**
 * The class name under which the activity's view-model keys list TabBarViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class ItineraryClassNameHolder {
  private ItineraryClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.bagnotification.TabBarViewModel";
}
