/*
 * Same shape as FareClassNameHolder, but its string names a class inside this same fare package.
 */
package com.raltevo.android.vhbuildertools.fare;

/**
 * The class name under which the activity's view-model keys list SpecialsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class FareClassNameHolder2 {
  private FareClassNameHolder2() {}

  public static String className = "com.raltevo.android.vhbuildertools.fare.SpecialsViewModel";
}
