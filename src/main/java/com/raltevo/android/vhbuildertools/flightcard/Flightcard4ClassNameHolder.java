/*
 * Holds the same text as FlightCardViewModelKey.lazyClassKeyName; the field is not final, so
 * reassigning it at runtime changes what readers see.
 */
package com.raltevo.android.vhbuildertools.flightcard;

/**
 * The class name under which the activity's view-model keys list FlightCardViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class Flightcard4ClassNameHolder {
  private Flightcard4ClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel";
}
