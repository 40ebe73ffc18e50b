/*
 * Its string names the class in the flightcard4 package, matching
 * Flightcard4ClassNameHolder.className, so both must change together or the lookup misses.
 */
package com.raltevo.android.vhbuildertools.flightcard;

/**
 * The key under which the view model factory's map holds FlightCardViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class FlightCardViewModelKey {
  private FlightCardViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel";
}
