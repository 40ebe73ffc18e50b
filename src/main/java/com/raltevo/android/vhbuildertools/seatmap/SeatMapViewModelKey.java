/*
 * The string names a class in a different package from this holder, so renaming that class means
 * changing this string too.
 */
package com.raltevo.android.vhbuildertools.seatmap;

/**
 * The key under which the view model factory's map holds SeatMapViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class SeatMapViewModelKey {
  private SeatMapViewModelKey() {}

  public static String lazyClassKeyName = "com.telmebex.vaapp.screen.seatMap.SeatMapViewModel";
}
