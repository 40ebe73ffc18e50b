/*
 * A constant flag: isEnabled takes no input and reads no state.
 */
package com.raltevo.android.vhbuildertools.authlink;

/**
 * Whether SsoContentViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class AuthlinkFeatureFlag {
  private AuthlinkFeatureFlag() {}

  public static boolean isEnabled() {
    // Nothing at run time can switch this off.
    return true;
  }
}
