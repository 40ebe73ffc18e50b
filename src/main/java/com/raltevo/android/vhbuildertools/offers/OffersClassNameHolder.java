/*
 * A non-instantiable holder of one class-name string in a public static field.
 */
package com.raltevo.android.vhbuildertools.offers;

/**
 * The class name under which the activity's view-model keys list NativeBagTrackingViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class OffersClassNameHolder {
  private OffersClassNameHolder() {}

  /**
   * Holds the same text as NativeBagTrackingViewModelKey.lazyClassKeyName, so changing only one
   * breaks their equality.
   */
  public static String className = "com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingViewModel";
}
