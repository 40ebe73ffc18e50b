/*
 * A constant switch: isEnabled never varies, so any check on it always takes the enabled path.
 */
package com.raltevo.android.vhbuildertools.journeydetails;

/**
 * Whether JourneyDetailsViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class JourneydetailsFeatureFlag {
  private JourneydetailsFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
