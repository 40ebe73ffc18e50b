/*
 * A constant answer, with no state or configuration read.
 */
package com.raltevo.android.vhbuildertools.boardingpass;

/**
 * Whether BoardingPassViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class BoardingpassFeatureFlag {
  private BoardingpassFeatureFlag() {}

  public static boolean isEnabled() {
    // BoardingPassViewModel therefore always stays on the keys list.
    return true;
  }
}
