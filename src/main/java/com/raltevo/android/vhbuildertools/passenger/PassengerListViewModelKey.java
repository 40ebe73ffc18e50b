/*
 * The key is a fully qualified class name held in a public static field. A lookup with it finds
 * the provider only if the map's key string matches it exactly.
 */
package com.raltevo.android.vhbuildertools.passenger;

/**
 * The key under which the view model factory's map holds PassengerSubmitViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class PassengerListViewModelKey {
  private PassengerListViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.passenger.PassengerSubmitViewModel";
}
