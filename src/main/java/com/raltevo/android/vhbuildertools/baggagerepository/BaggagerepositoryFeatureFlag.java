/*
 * Has no state; isEnabled gives the same answer on every call.
 */
package com.raltevo.android.vhbuildertools.baggagerepository;

/**
 * Whether TripSelectorViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class BaggagerepositoryFeatureFlag {
  private BaggagerepositoryFeatureFlag() {}

  public static boolean isEnabled() {
    // Keeps TripSelectorViewModel on the keys list unconditionally.
    return true;
  }
}
