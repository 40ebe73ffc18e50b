/*
 * Holds one view model map key as a static string.
 */
package com.raltevo.android.vhbuildertools.tripselector;

/**
 * The key under which the view model factory's map holds TripSelectorViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class TripSelectorViewModelKey {
  private TripSelectorViewModelKey() {}

  /**
   * A plain string rather than a class literal, so reading it does not load the named class.
   */
  public static String lazyClassKeyName = "com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel";
}
