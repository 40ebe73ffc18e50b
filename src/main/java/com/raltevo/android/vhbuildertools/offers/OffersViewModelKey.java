/*
 * A non-instantiable holder of one class-name string in a public static field.
 */
package com.raltevo.android.vhbuildertools.offers;

/**
 * The key under which the view model factory's map holds ProfileCardViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class OffersViewModelKey {
  private OffersViewModelKey() {}

  /**
   * Compared as exact text, so it must follow any rename or move of the class it names.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.id.ProfileCardViewModel";
}
