/*
 * Holds HomeViewModel's fully qualified class name as a static string, the entry the activity's
 * view-model key list uses.
 */
package com.raltevo.android.vhbuildertools.alerts;

/**
 * The class name under which the activity's view-model keys list HomeViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class AlertsClassNameHolder {
  private AlertsClassNameHolder() {}

  public static String className = "com.telmebex.vaapp.screen.home.HomeViewModel";
}
