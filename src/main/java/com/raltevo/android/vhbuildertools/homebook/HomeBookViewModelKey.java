/*
 * Holds HomeBookViewModel's map key as a fixed class-name string with no instances.
 */
package com.raltevo.android.vhbuildertools.homebook;

/**
 * The key under which the view model factory's map holds HomeBookViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class HomeBookViewModelKey {
  private HomeBookViewModelKey() {}

  /**
   * Must equal HomebookClassNameHolder.className exactly.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel";
}
