/*
 * A static check with no instances that needs no setup and gives the same answer on every call.
 */
package com.raltevo.android.vhbuildertools.homespecials;

/**
 * Whether HomeSpecialsViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class HomespecialsFeatureFlag {
  private HomespecialsFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
