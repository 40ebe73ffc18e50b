/*
 * isEnabled reads no configuration, so its answer never varies between runs.
 */
package com.raltevo.android.vhbuildertools.authlink;

/**
 * Whether AuthLinkViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class AuthlinkFeatureFlag2 {
  private AuthlinkFeatureFlag2() {}

  public static boolean isEnabled() {
    // The view model can be left out only by editing this constant.
    return true;
  }
}
