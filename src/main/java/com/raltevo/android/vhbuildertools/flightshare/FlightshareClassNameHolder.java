/*
 * A public field that is not final and is read directly; its text must stay identical to
 * FlightShareViewModelKey.lazyClassKeyName.
 */
package com.raltevo.android.vhbuildertools.flightshare;

/**
 * The class name under which the activity's view-model keys list ShareTripViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class FlightshareClassNameHolder {
  private FlightshareClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.flightshare.ShareTripViewModel";
}
