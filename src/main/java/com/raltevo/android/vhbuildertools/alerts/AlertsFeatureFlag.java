/*
 * Reports a fixed true from isEnabled; the private constructor keeps the class from being
 * instantiated.
 */
package com.raltevo.android.vhbuildertools.alerts;

/**
 * Whether HomeViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class AlertsFeatureFlag {
  private AlertsFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
