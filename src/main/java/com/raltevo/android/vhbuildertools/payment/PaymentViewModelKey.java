/*
 * A single public static string holding a fully qualified class name, read directly as the map
 * key. The private constructor keeps the class uninstantiated.
 */
package com.raltevo.android.vhbuildertools.payment;

/**
 * The key under which the view model factory's map holds LoginViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class PaymentViewModelKey {
  private PaymentViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.login5.LoginViewModel";
}
