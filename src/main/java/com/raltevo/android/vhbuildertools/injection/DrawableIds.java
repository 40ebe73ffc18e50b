package com.raltevo.android.vhbuildertools.injection;

/**
 * The field name is its value in hex: 0x7f020029 is 2130837545.
 */
public final class DrawableIds {

  public static int id_7f020029 = 2130837545;
}
