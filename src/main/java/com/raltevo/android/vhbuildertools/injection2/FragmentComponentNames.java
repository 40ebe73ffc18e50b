/*
 * Supplies one constant string, read as a view-model class name, for the activity's view-model key
 * list.
 */
package com.raltevo.android.vhbuildertools.injection2;

/**
 * The class name under which the activity's view-model keys list CountViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class FragmentComponentNames {
  private FragmentComponentNames() {}

  /**
   * Static but not final, so Java callers read the field at run time rather than a compiled-in
   * copy.
   */
  public static String className = "com.raltevo.android.vhbuildertools.injection2.CountViewModel";
}
