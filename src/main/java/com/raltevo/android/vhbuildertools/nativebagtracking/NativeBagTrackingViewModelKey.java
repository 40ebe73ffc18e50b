/*
 * A non-instantiable holder of one class-name string in a public static field.
 */
package com.raltevo.android.vhbuildertools.nativebagtracking;

/**
 * The key under which the view model factory's map holds NativeBagTrackingViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class NativeBagTrackingViewModelKey {
  private NativeBagTrackingViewModelKey() {}

  /**
   * Compared as exact text, so it must equal the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel";
}
