/*
 * A holder for one static string used as a map key; no instance can be made.
 */
package com.raltevo.android.vhbuildertools.authlink;

/**
 * The key under which the view model factory's map holds AuthLinkViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class AuthLinkViewModelKey {
  private AuthLinkViewModelKey() {}

  /**
   * Must stay equal to the view model's full class name, or the lookup misses its provider.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel";
}
