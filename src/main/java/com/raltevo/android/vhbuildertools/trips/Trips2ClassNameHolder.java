/*
 * Holds one view model's class name as a static string, for code that matches keys by name.
 */
package com.raltevo.android.vhbuildertools.trips;

/**
 * The class name under which the activity's view-model keys list TripsListViewModel2, the same string as its key in the
 * view model factory's map.
 */
public final class Trips2ClassNameHolder {
  private Trips2ClassNameHolder() {}

  /**
   * Same string as UpcomingTripsViewModelKey.lazyClassKeyName, so the two must change together.
   */
  public static String className = "com.raltevo.android.vhbuildertools.trips2.TripsListViewModel2";
}
