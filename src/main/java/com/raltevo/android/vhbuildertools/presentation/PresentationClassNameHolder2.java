/*
 * The name held here lies in a package outside this one; it is kept as a plain public static
 * string. The class is never instantiated.
 */
package com.raltevo.android.vhbuildertools.presentation;

/**
 * The class name under which the activity's view-model keys list MoreViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class PresentationClassNameHolder2 {
  private PresentationClassNameHolder2() {}

  public static String className = "com.telmebex.vaapp.legacy.screens.more.MoreViewModel";
}
