/*
 * Gives HomeBookViewModel's class name as a static string constant; the class cannot be
 * instantiated.
 */
package com.raltevo.android.vhbuildertools.homebook;

/**
 * The class name under which the activity's view-model keys list HomeBookViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class HomebookClassNameHolder {
  private HomebookClassNameHolder() {}

  /**
   * Must match HomeBookViewModelKey.lazyClassKeyName exactly.
   */
  public static String className = "com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel";
}
