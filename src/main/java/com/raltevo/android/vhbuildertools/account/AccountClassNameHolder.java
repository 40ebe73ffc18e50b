/*
 * Holds one fixed class-name string.
 */
package com.raltevo.android.vhbuildertools.account;

/**
 * The class name under which the activity's view-model keys list LoginViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class AccountClassNameHolder {
  private AccountClassNameHolder() {}

  /**
   * This is not derived from the class itself, so renaming or moving LoginViewModel means changing
   * this string too.
   */
  public static String className = "com.raltevo.android.vhbuildertools.login5.LoginViewModel";
}
