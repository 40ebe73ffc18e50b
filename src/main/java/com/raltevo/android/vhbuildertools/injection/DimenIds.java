/*
 * Holds dimension resource ids as mutable public static int fields. The literals carry the hex
 * form of their values in their names, such as id_7f070066 for 2131165286, and the named fields
 * copy ids from R.dimen when the class is initialized.
 */
package com.raltevo.android.vhbuildertools.injection;


import com.raltevo.android.vhbuildertools.resources.R;
public final class DimenIds {

  /**
   * Not final, so none of these can serve as a case label in a switch.
   */
  public static int id_7f070066 = 2131165286;

  public static int id_7f07007c = 2131165308;

  public static int id_7f070087 = 2131165319;

  public static int id_7f070104 = 2131165444;

  public static int id_7f0702b4 = 2131165876;

  public static int id_7f0702bd = 2131165885;

  public static int id_7f0702e6 = 2131165926;

  public static int id_7f070300 = 2131165952;

  public static int id_7f0703e6 = 2131166182;

  public static int id_7f0703f1 = 2131166193;

  public static int id_7f0703f5 = 2131166197;

  public static int id_7f0703f7 = 2131166199;

  public static int id_7f0703fa = 2131166202;

  public static int id_7f0703fb = 2131166203;

  public static int id_7f070418 = 2131166232;

  public static int id_7f070421 = 2131166241;

  public static int id_7f070422 = 2131166242;

  public static int id_7f07044c = 2131166284;

  public static int id_7f07044d = 2131166285;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int card_corner_radius = R.dimen.card_corner_radius;
  /**
   * These are resource ids, not sizes: convert them with a lookup such as
   * Resources.getDimensionPixelSize before any layout math, because the id itself, around two
   * billion, is not a pixel count.
   */
  public static int gridPadding = R.dimen.gridPadding;
  public static int gridSeparationPadding = R.dimen.gridSeparationPadding;
  public static int horizontalPadding = R.dimen.horizontalPadding;
  public static int lineThickness = R.dimen.lineThickness;
  public static int mslPassengerOffset = R.dimen.mslPassengerOffset;
  public static int pathCorner = R.dimen.pathCorner;
  public static int strokeWidth = R.dimen.strokeWidth;
  public static int titleTextSize = R.dimen.titleTextSize;
  public static int velocityCardPagePadding = R.dimen.velocityCardPagePadding;
  public static int status_padding_top = R.dimen.status_padding_top;
  public static int default_padding_top = R.dimen.default_padding_top;
}
