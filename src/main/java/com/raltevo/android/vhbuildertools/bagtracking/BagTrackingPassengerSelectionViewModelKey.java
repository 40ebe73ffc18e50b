package com.raltevo.android.vhbuildertools.bagtracking;

/**
 * The key under which the view model factory's map holds BagTrackingPassengerSelectionViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class BagTrackingPassengerSelectionViewModelKey {
  private BagTrackingPassengerSelectionViewModelKey() {}

  public static String lazyClassKeyName = "com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionViewModel";
}
