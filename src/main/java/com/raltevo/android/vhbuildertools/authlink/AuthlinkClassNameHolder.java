/*
 * Holds one static string; the private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.authlink;

/**
 * The class name under which the activity's view-model keys list SsoContentViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class AuthlinkClassNameHolder {
  private AuthlinkClassNameHolder() {}

  /**
   * Same text as SsoContentViewModelKey.lazyClassKeyName; change both together so the keys list
   * matches the map.
   */
  public static String className = "com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentViewModel";
}
