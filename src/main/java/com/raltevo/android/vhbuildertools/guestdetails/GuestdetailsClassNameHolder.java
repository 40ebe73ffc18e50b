/*
 * Gives TripViewModel's class name as a static string constant; the class cannot be instantiated.
 */
package com.raltevo.android.vhbuildertools.guestdetails;

/**
 * The class name under which the activity's view-model keys list TripViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class GuestdetailsClassNameHolder {
  private GuestdetailsClassNameHolder() {}

  /**
   * Must match GuestDetailsViewModelKey.lazyClassKeyName character for character.
   */
  public static String className = "com.raltevo.android.vhbuildertools.guestdetails.TripViewModel";
}
