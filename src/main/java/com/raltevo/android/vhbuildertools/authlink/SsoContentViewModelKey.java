/*
 * A holder class with a private constructor and one static key string.
 */
package com.raltevo.android.vhbuildertools.authlink;

/**
 * The key under which the view model factory's map holds SsoContentViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class SsoContentViewModelKey {
  private SsoContentViewModelKey() {}

  /**
   * Identical to AuthlinkClassNameHolder.className; the two must stay equal.
   */
  public static String lazyClassKeyName = "com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentViewModel";
}
