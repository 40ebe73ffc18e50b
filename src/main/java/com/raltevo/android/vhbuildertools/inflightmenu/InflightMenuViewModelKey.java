/*
 * Holds a class name as a static string key; its text equals
 * InflightmenuClassNameHolder.className, so moving that class means editing both.
 */
package com.raltevo.android.vhbuildertools.inflightmenu;

/**
 * The key under which the view model factory's map holds InFlightMenuViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class InflightMenuViewModelKey {
  private InflightMenuViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuViewModel";
}
