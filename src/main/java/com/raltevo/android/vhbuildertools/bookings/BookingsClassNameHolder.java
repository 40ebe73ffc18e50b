/*
 * Holds a fully qualified view-model class name as a static string; with a private constructor,
 * the class has no instances.
 */
package com.raltevo.android.vhbuildertools.bookings;

/**
 * The class name under which the activity's view-model keys list MslPassengerViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class BookingsClassNameHolder {
  private BookingsClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerViewModel";
}
