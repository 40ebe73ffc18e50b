/*
 * Holds a single static string; no instance can be made.
 */
package com.raltevo.android.vhbuildertools.booking2;

/**
 * The class name under which the activity's view-model keys list BookingViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class Booking2ClassNameHolder {
  private Booking2ClassNameHolder() {}

  /**
   * Must equal BookingViewModel's full class name for the keys list to match the map.
   */
  public static String className = "com.raltevo.android.vhbuildertools.booking2.BookingViewModel";
}
