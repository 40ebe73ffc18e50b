/*
 * isEnabled takes no input and returns the literal true on every call. The private constructor
 * keeps the class from being instantiated.
 */
package com.raltevo.android.vhbuildertools.recentflightcard;

/**
 * Whether JourneyTrackerViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class RecentflightcardFeatureFlag {
  private RecentflightcardFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
