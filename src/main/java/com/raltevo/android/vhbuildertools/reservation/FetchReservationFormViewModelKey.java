/*
 * Holds the fully qualified class name used as a view model map key; it must match the named class
 * exactly.
 */
package com.raltevo.android.vhbuildertools.reservation;

/**
 * The key under which the view model factory's map holds FetchReservationViewModel2's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class FetchReservationFormViewModelKey {
  private FetchReservationFormViewModelKey() {}

  public static String lazyClassKeyName = "com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2";
}
