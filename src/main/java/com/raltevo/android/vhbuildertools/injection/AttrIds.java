package com.raltevo.android.vhbuildertools.injection;


import com.raltevo.android.vhbuildertools.resources.R;
/**
 * Each field name is the hex form of its value: 0x7f01000c is 2130771980.
 */
public final class AttrIds {
  public static int id_7f01000c = 2130771980;
  public static int id_7f010031 = 2130772017;
  public static int id_7f010036 = 2130772022;
  public static int id_7f010037 = 2130772023;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int close_enter = R.anim.close_enter;
  public static int close_exit = R.anim.close_exit;
  public static int flight_image_enter = R.anim.flight_image_enter;
}
