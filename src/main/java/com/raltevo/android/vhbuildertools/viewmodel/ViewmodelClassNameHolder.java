/*
 * Holds one view model's class name as a static string, for code that matches keys by name.
 */
package com.raltevo.android.vhbuildertools.viewmodel;

/**
 * The class name under which the activity's view-model keys list FlightViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class ViewmodelClassNameHolder {
  private ViewmodelClassNameHolder() {}

  /**
   * Must match the key string used for FlightViewModel in the factory's map exactly.
   */
  public static String className = "com.raltevo.android.vhbuildertools.viewmodel.FlightViewModel";
}
