/*
 * isEnabled has no inputs and no state and always returns true. The private constructor means the
 * class is never instantiated.
 */
package com.raltevo.android.vhbuildertools.overview;

/**
 * Whether TimerViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class OverviewFeatureFlag2 {
  private OverviewFeatureFlag2() {}

  public static boolean isEnabled() {
    return true;
  }
}
