/*
 * Twin of FareFeatureFlag with the same constant answer, regardless of any runtime state.
 */
package com.raltevo.android.vhbuildertools.fare;

/**
 * Whether SpecialsViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class FareFeatureFlag2 {
  private FareFeatureFlag2() {}

  public static boolean isEnabled() {
    return true;
  }
}
