/*
 * Takes no input and reads no state, so every call returns the same constant true.
 */
package com.raltevo.android.vhbuildertools.flightcard;

/**
 * Whether FlightCardViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class Flightcard4FeatureFlag {
  private Flightcard4FeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
