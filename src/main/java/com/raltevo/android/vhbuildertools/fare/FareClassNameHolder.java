/*
 * One public static string that callers read directly; since it is not final, any code can
 * reassign it at runtime.
 */
package com.raltevo.android.vhbuildertools.fare;

/**
 * The class name under which the activity's view-model keys list SpecialsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class FareClassNameHolder {
  private FareClassNameHolder() {}

  public static String className = "com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel";
}
