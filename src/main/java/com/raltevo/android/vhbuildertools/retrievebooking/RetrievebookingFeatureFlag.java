/*
 * A method, not a constant field, that returns true unconditionally; no input or state can make it
 * false.
 */
package com.raltevo.android.vhbuildertools.retrievebooking;

/**
 * Whether RetrieveBookingViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class RetrievebookingFeatureFlag {
  private RetrievebookingFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
