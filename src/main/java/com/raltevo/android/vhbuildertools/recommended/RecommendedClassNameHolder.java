/*
 * A single public static string holding a fully qualified class name, read directly. The private
 * constructor means no instance exists.
 */
package com.raltevo.android.vhbuildertools.recommended;

/**
 * The class name under which the activity's view-model keys list RecommendedViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class RecommendedClassNameHolder {
  private RecommendedClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel";
}
