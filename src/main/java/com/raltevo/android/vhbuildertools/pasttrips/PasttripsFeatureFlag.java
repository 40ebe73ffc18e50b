/*
 * isEnabled takes nothing and returns the literal true on every call. The private constructor
 * means no instance exists.
 */
package com.raltevo.android.vhbuildertools.pasttrips;

/**
 * Whether PastTripsViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class PasttripsFeatureFlag {
  private PasttripsFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
