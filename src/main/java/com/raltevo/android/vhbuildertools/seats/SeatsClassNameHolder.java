/*
 * Names FetchReservationViewModel2, while SeatsClassNameHolder2 names FetchReservationViewModel,
 * so the trailing 2 sits on the opposite class in each pair.
 */
package com.raltevo.android.vhbuildertools.seats;

/**
 * The class name under which the activity's view-model keys list FetchReservationViewModel2, the same string as its key in the
 * view model factory's map.
 */
public final class SeatsClassNameHolder {
  private SeatsClassNameHolder() {}

  public static String className = "com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2";
}
