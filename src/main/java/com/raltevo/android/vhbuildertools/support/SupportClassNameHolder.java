/*
 * Holds one view model's class name as a static string, for code that matches keys by name.
 */
package com.raltevo.android.vhbuildertools.support;

/**
 * The class name under which the activity's view-model keys list SeatMapViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class SupportClassNameHolder {
  private SupportClassNameHolder() {}

  public static String className = "com.telmebex.vaapp.screen.seatMap.SeatMapViewModel";
}
