/*
 * Constant true with no inputs; its class name is in SeatsClassNameHolder2, the holder with the
 * same suffix.
 */
package com.raltevo.android.vhbuildertools.seats;

/**
 * Whether FetchReservationViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class SeatsFeatureFlag2 {
  private SeatsFeatureFlag2() {}

  public static boolean isEnabled() {
    return true;
  }
}
