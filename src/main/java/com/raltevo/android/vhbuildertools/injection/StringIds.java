package com.raltevo.android.vhbuildertools.injection;

/**
 * Each name is its value in hex: 0x7f040469 is 2130969705.
 */
public final class StringIds {

  public static int id_7f040469 = 2130969705;
  public static int id_7f04046a = 2130969706;
  public static int id_7f04046e = 2130969710;
  public static int id_7f040473 = 2130969715;
}
