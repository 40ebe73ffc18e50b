/*
 * Holds one static, non-final lookup string for BookingViewModel, read at run time rather than
 * compiled into callers.
 */
package com.raltevo.android.vhbuildertools.managebooking;

/**
 * The key under which the view model factory's map holds BookingViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class ManageBookingViewModelKey {
  private ManageBookingViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.booking2.BookingViewModel";
}
