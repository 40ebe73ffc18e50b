/*
 * One public static string holding the fully qualified class name used as the map key. The private
 * constructor means the class is never instantiated.
 */
package com.raltevo.android.vhbuildertools.pasttrips;

/**
 * The key under which the view model factory's map holds PastTripsViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class PastTripsViewModelKey {
  private PastTripsViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModel";
}
