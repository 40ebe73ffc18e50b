/*
 * A static holder for one class-name string that cannot be instantiated; a rename of the named
 * class must be mirrored here and in InflightMenuViewModelKey.
 */
package com.raltevo.android.vhbuildertools.inflightmenu;

/**
 * The class name under which the activity's view-model keys list InFlightMenuViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class InflightmenuClassNameHolder {
  private InflightmenuClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuViewModel";
}
