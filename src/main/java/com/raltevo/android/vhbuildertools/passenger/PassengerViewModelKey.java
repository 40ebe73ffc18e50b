/*
 * Keeps the map key as a fully qualified class name in a public static string, read directly. The
 * private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.passenger;

/**
 * The key under which the view model factory's map holds PassengerListViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class PassengerViewModelKey {
  private PassengerViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.passenger.PassengerListViewModel";
}
