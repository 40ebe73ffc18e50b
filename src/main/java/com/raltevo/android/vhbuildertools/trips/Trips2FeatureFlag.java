/*
 * Reports a fixed flag through one static method, with no state or input.
 */
package com.raltevo.android.vhbuildertools.trips;

/**
 * Whether TripsListViewModel2 is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class Trips2FeatureFlag {
  private Trips2FeatureFlag() {}

  public static boolean isEnabled() {
    // Hard-coded, so every check of this flag takes the enabled branch.
    return true;
  }
}
