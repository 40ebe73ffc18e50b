/*
 * Keeps the map key as a fully qualified class name in a public static string, read directly. The
 * private constructor means the class is never instantiated.
 */
package com.raltevo.android.vhbuildertools.recentflightcard;

/**
 * The key under which the view model factory's map holds JourneyTrackerViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class RecentFlightCardViewModelKey {
  private RecentFlightCardViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.journeytracker.JourneyTrackerViewModel";
}
