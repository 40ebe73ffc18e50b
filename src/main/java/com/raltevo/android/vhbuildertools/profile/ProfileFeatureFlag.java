/*
 * isEnabled takes nothing and returns true on every call. The private constructor blocks
 * instances.
 */
package com.raltevo.android.vhbuildertools.profile;

/**
 * Whether ProfileCardViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class ProfileFeatureFlag {
  private ProfileFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
