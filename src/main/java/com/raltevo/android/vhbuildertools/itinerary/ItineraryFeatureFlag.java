/*
 * A constant switch: isEnabled never varies, so any check on it always takes the enabled path.
 */
package com.raltevo.android.vhbuildertools.itinerary;

/**
 * Whether TabBarViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class ItineraryFeatureFlag {
  private ItineraryFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
