/*
 * Holds TripViewModel's map key as a fixed class-name string with no instances.
 */
package com.raltevo.android.vhbuildertools.guestdetails;

/**
 * The key under which the view model factory's map holds TripViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class GuestDetailsViewModelKey {
  private GuestDetailsViewModelKey() {}

  /**
   * Must equal GuestdetailsClassNameHolder.className, or the listed key finds no provider.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.guestdetails.TripViewModel";
}
