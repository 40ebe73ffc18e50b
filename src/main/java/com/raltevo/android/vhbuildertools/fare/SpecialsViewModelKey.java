/*
 * Unlike FareViewModelKey, its string names the class in the legacy specials package; a key
 * matches only a map entry spelled identically.
 */
package com.raltevo.android.vhbuildertools.fare;

/**
 * The key under which the view model factory's map holds SpecialsViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class SpecialsViewModelKey {
  private SpecialsViewModelKey() {}

  public static String lazyClassKeyName = "com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel";
}
