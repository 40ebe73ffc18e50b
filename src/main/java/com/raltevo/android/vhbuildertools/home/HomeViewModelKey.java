/*
 * Holds HomeViewModel's map key. Unlike the other keys, the name points into the
 * com.telmebex.vaapp.screen.home package, not this one.
 */
package com.raltevo.android.vhbuildertools.home;

/**
 * The key under which the view model factory's map holds HomeViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class HomeViewModelKey {
  private HomeViewModelKey() {}

  public static String lazyClassKeyName = "com.telmebex.vaapp.screen.home.HomeViewModel";
}
