/*
 * One fully qualified view-model class name in a static field; the private constructor leaves the
 * class without instances.
 */
package com.raltevo.android.vhbuildertools.checkin;

/**
 * The key under which the view model factory's map holds BookingItemsViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class CheckInViewModelKey {
  private CheckInViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.bookingitems.BookingItemsViewModel";
}
