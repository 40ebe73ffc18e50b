/*
 * The map key is kept as a fully qualified class name in a public static string that is read
 * directly. The private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.profile;

/**
 * The key under which the view model factory's map holds TabBarViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class ProfileViewModelKey {
  private ProfileViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.bagnotification.TabBarViewModel";
}
