/*
 * Gives HomeSpecialsViewModel's class name as a static string constant; the class cannot be
 * instantiated.
 */
package com.raltevo.android.vhbuildertools.homespecials;

/**
 * The class name under which the activity's view-model keys list HomeSpecialsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class HomespecialsClassNameHolder {
  private HomespecialsClassNameHolder() {}

  /**
   * Must match HomeSpecialsViewModelKey.lazyClassKeyName exactly.
   */
  public static String className = "com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel";
}
