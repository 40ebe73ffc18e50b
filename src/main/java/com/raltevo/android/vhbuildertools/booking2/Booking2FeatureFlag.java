/*
 * A fixed switch: isEnabled takes no input and returns true on every call, and the private
 * constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.booking2;

/**
 * Whether BookingViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class Booking2FeatureFlag {
  private Booking2FeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
