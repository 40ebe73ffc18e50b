/*
 * Holds the key as a string rather than a Class reference, so naming the key does not load the
 * class; the string must match the class's full name exactly.
 */
package com.raltevo.android.vhbuildertools.retrievebooking;

/**
 * The key under which the view model factory's map holds RetrieveBookingViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class RetrieveBookingViewModelKey {
  private RetrieveBookingViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingViewModel";
}
