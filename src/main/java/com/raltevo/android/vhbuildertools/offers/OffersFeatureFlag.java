/*
 * A non-instantiable holder of a flag check that takes no inputs.
 */
package com.raltevo.android.vhbuildertools.offers;

/**
 * Whether NativeBagTrackingViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class OffersFeatureFlag {
  private OffersFeatureFlag() {}

  /**
   * Returns a constant, so every caller gets the same answer.
   */
  public static boolean isEnabled() {
    return true;
  }
}
