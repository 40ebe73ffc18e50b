/*
 * Holds one view model map key as a static string.
 */
package com.raltevo.android.vhbuildertools.velocity;

/**
 * The key under which the view model factory's map holds VelocityAccountViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class VelocityAccountViewModelKey {
  private VelocityAccountViewModelKey() {}

  /**
   * A plain string rather than a class literal, so reading it does not load the named class.
   */
  public static String lazyClassKeyName = "com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityAccountViewModel";
}
