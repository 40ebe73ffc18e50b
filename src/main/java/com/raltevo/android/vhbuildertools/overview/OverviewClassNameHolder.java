/*
 * A non-instantiable holder of one class-name string.
 */
package com.raltevo.android.vhbuildertools.overview;

/**
 * The class name under which the activity's view-model keys list AncillaryViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class OverviewClassNameHolder {
  private OverviewClassNameHolder() {}

  /**
   * Must match the factory map's key text exactly, so renaming the class needs this string changed
   * too.
   */
  public static String className = "com.raltevo.android.vhbuildertools.viewmodel3.AncillaryViewModel";
}
