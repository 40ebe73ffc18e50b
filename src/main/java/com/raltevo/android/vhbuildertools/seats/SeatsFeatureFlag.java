/*
 * Constant true with no inputs; its class name is in SeatsClassNameHolder, not in
 * SeatsClassNameHolder2.
 */
package com.raltevo.android.vhbuildertools.seats;

/**
 * Whether FetchReservationViewModel2 is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class SeatsFeatureFlag {
  private SeatsFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
