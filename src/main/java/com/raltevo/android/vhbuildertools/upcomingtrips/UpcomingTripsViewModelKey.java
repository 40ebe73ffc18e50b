/*
 * Holds one view model map key as a static string.
 */
package com.raltevo.android.vhbuildertools.upcomingtrips;

/**
 * The key under which the view model factory's map holds TripsListViewModel2's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class UpcomingTripsViewModelKey {
  private UpcomingTripsViewModelKey() {}

  /**
   * Same string as Trips2ClassNameHolder.className; if the class moves, both must change.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.trips2.TripsListViewModel2";
}
