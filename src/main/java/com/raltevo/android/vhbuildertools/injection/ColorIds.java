/*
 * Holds resource ids as mutable public static int fields: literals whose decimal value equals the
 * hex digits in the field name, as id_7f0600e1 holds 2131099873, plus two ids copied from R.
 */
package com.raltevo.android.vhbuildertools.injection;


import com.raltevo.android.vhbuildertools.resources.R;
public final class ColorIds {

    public static int id_7f0600e1 = 2131099873;

    public static int id_7f0600e6 = 2131099878;

    public static int id_7f0600e7 = 2131099879;

    public static int id_7f0600e9 = 2131099881;

    public static int id_7f0600ea = 2131099882;

    public static int id_7f0600eb = 2131099883;

    public static int id_7f0600ec = 2131099884;

    public static int id_7f0600ed = 2131099885;

    public static int id_7f0600ee = 2131099886;

    public static int id_7f0600ef = 2131099887;

    public static int id_7f0600f0 = 2131099888;

    public static int id_7f0600f1 = 2131099889;

    public static int id_7f0600f2 = 2131099890;

    public static int id_7f0600f3 = 2131099891;

    public static int id_7f0600f4 = 2131099892;

    public static int id_7f0600f5 = 2131099893;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int specialsPriceLabels = R.array.specialsPriceLabels;
  /**
   * Both named fields are array resources, not colors, so they must go to an array lookup.
   */
  public static int specialsPriceSteps = R.array.specialsPriceSteps;
}
