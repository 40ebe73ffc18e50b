/*
 * Returns true with no condition; the class it gates is the one named in SettingsClassNameHolder.
 */
package com.raltevo.android.vhbuildertools.settings;

/**
 * Whether BagTrackingPassengerSelectionViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class SettingsFeatureFlag {
  private SettingsFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
