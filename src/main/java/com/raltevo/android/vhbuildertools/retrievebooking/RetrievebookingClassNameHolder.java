/*
 * Must stay equal to RetrieveBookingViewModelKey.lazyClassKeyName; if the two strings differ, the
 * listed key and the map key no longer meet.
 */
package com.raltevo.android.vhbuildertools.retrievebooking;

/**
 * The class name under which the activity's view-model keys list RetrieveBookingViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class RetrievebookingClassNameHolder {
  private RetrievebookingClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingViewModel";
}
