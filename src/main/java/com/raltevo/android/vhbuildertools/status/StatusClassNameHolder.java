/*
 * Despite the status package, the string names a booking items view model; it must equal that
 * class's full name.
 */
package com.raltevo.android.vhbuildertools.status;

/**
 * The class name under which the activity's view-model keys list BookingItemsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class StatusClassNameHolder {
  private StatusClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.bookingitems.BookingItemsViewModel";
}
