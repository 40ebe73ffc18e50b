/*
 * Reports a fixed true from isEnabled; the private constructor means the class is never
 * instantiated.
 */
package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * Whether NfsViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class AirportsearchFeatureFlag {
  private AirportsearchFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
