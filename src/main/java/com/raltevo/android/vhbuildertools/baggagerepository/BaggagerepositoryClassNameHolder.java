/*
 * One static string behind a private constructor, serving as the view model's entry in the
 * activity's list.
 */
package com.raltevo.android.vhbuildertools.baggagerepository;

/**
 * The class name under which the activity's view-model keys list TripSelectorViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class BaggagerepositoryClassNameHolder {
  private BaggagerepositoryClassNameHolder() {}

  /**
   * A rename of the view model class must be mirrored here and in the factory map's key.
   */
  public static String className = "com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel";
}
