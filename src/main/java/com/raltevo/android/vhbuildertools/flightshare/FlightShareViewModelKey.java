/*
 * Holds the same text as FlightshareClassNameHolder.className; if either is edited alone, the map
 * lookup and the activity's key list stop agreeing.
 */
package com.raltevo.android.vhbuildertools.flightshare;

/**
 * The key under which the view model factory's map holds ShareTripViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class FlightShareViewModelKey {
  private FlightShareViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.flightshare.ShareTripViewModel";
}
