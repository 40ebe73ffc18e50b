package com.raltevo.android.vhbuildertools.injection;


import com.raltevo.android.vhbuildertools.resources.R;
/**
 * The field name is its value in hex: 0x7f020029 is 2130837545.
 */
public final class DrawableIds {

  public static int id_7f020029 = 2130837545;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int appIconOriginal = R.drawable.app_icon_original;
  public static int appIconPride = R.drawable.app_icon_pride;
  public static int infantIcon = R.drawable.infantIcon;
}
