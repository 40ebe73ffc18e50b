/*
 * isEnabled returns the constant true on every call; the private constructor keeps this switch
 * class from being instantiated.
 */
package com.raltevo.android.vhbuildertools.bookings;

/**
 * Whether MslPassengerViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class BookingsFeatureFlag {
  private BookingsFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
