package com.raltevo.android.vhbuildertools.injection;

/**
 * Each field name is the hex form of its value: 0x7f01000c is 2130771980.
 */
public final class AttrIds {
  public static int id_7f01000c = 2130771980;
  public static int id_7f010031 = 2130772017;
  public static int id_7f010036 = 2130772022;
  public static int id_7f010037 = 2130772023;
}
