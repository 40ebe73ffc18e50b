/*
 * A private constructor leaves this class as a holder of one string.
 */
package com.raltevo.android.vhbuildertools.boardingpass;

/**
 * The class name under which the activity's view-model keys list BoardingPassViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class BoardingpassClassNameHolder {
  private BoardingpassClassNameHolder() {}

  /**
   * Equal to BoardingPassViewModelKey.lazyClassKeyName; both must change together.
   */
  public static String className = "com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel";
}
