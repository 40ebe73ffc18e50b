/*
 * Keeps one fully qualified view-model class name in a static field; the private constructor means
 * no instances are made.
 */
package com.raltevo.android.vhbuildertools.bookinglist;

/**
 * The key under which the view model factory's map holds AncillaryViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class BookingListViewModelKey {
  private BookingListViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.viewmodel3.AncillaryViewModel";
}
