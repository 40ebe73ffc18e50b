/*
 * Provides one static, non-final string, so callers read the VelocityAccountViewModel key at run
 * time instead of a compiled-in copy.
 */
package com.raltevo.android.vhbuildertools.login;

/**
 * The class name under which the activity's view-model keys list VelocityAccountViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class Login4ClassNameHolder {
  private Login4ClassNameHolder() {}

  public static String className = "com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityAccountViewModel";
}
