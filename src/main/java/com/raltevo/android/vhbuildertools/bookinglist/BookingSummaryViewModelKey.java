/*
 * A static holder for one fully qualified view-model class name; the class is never instantiated,
 * since its only constructor is private.
 */
package com.raltevo.android.vhbuildertools.bookinglist;

/**
 * The key under which the view model factory's map holds TimerViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class BookingSummaryViewModelKey {
  private BookingSummaryViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.viewmodel3.TimerViewModel";
}
