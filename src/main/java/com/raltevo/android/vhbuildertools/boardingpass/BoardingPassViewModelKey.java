/*
 * A static key string in a class that cannot be instantiated.
 */
package com.raltevo.android.vhbuildertools.boardingpass;

/**
 * The key under which the view model factory's map holds BoardingPassViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class BoardingPassViewModelKey {
  private BoardingPassViewModelKey() {}

  /**
   * Shares its text with BoardingpassClassNameHolder.className; keep the two identical when
   * renaming.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel";
}
