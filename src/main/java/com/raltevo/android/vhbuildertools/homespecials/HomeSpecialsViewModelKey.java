/*
 * Holds HomeSpecialsViewModel's map key as a fixed class-name string with no instances.
 */
package com.raltevo.android.vhbuildertools.homespecials;

/**
 * The key under which the view model factory's map holds HomeSpecialsViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class HomeSpecialsViewModelKey {
  private HomeSpecialsViewModelKey() {}

  /**
   * Must equal HomespecialsClassNameHolder.className exactly.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel";
}
