/*
 * isEnabled reads no state and returns the constant true on every call. The private constructor
 * means no instance exists.
 */
package com.raltevo.android.vhbuildertools.passenger;

/**
 * Whether PassengerListViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class PassengerFeatureFlag {
  private PassengerFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
