/*
 * Gives HistoryViewModel's class name as a static string constant; the class cannot be
 * instantiated.
 */
package com.raltevo.android.vhbuildertools.history;

/**
 * The class name under which the activity's view-model keys list HistoryViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class HistoryClassNameHolder {
  private HistoryClassNameHolder() {}

  /**
   * Must match the view model factory's map key exactly.
   */
  public static String className = "com.raltevo.android.vhbuildertools.history.HistoryViewModel";
}
