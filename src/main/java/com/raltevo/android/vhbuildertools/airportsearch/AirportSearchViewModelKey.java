/*
 * Holds NfsViewModel's fully qualified class name as a static string, the key its provider is
 * stored under in the factory's map.
 */
package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * The key under which the view model factory's map holds NfsViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class AirportSearchViewModelKey {
  private AirportSearchViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.airportsearch.NfsViewModel";
}
