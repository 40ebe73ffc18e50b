/*
 * Stateless and input-free; the constant true means callers never reach a disabled branch through
 * this check.
 */
package com.raltevo.android.vhbuildertools.flightshare;

/**
 * Whether ShareTripViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class FlightshareFeatureFlag {
  private FlightshareFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
