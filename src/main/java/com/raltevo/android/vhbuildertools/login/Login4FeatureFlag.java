/*
 * A constant switch: isEnabled never varies, so any check on it always takes the enabled path.
 */
package com.raltevo.android.vhbuildertools.login;

/**
 * Whether VelocityAccountViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class Login4FeatureFlag {
  private Login4FeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
