/*
 * The string must equal that class's full name exactly; a mismatch makes the map lookup miss.
 */
package com.raltevo.android.vhbuildertools.settings;

/**
 * The key under which the view model factory's map holds MoreViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class MoreViewModelKey {
  private MoreViewModelKey() {}

  public static String lazyClassKeyName = "com.telmebex.vaapp.legacy.screens.more.MoreViewModel";
}
