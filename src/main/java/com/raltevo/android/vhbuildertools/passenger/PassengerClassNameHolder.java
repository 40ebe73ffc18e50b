/*
 * Holds one fully qualified class name in a public static field that is read directly, with no
 * accessor. The private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.passenger;

/**
 * The class name under which the activity's view-model keys list PassengerListViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class PassengerClassNameHolder {
  private PassengerClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.passenger.PassengerListViewModel";
}
