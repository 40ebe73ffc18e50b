/*
 * Despite the settings package, the string names a bag-tracking view model; go by the string, and
 * keep it equal to that class's full name.
 */
package com.raltevo.android.vhbuildertools.settings;

/**
 * The class name under which the activity's view-model keys list BagTrackingPassengerSelectionViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class SettingsClassNameHolder {
  private SettingsClassNameHolder() {}

  public static String className = "com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionViewModel";
}
