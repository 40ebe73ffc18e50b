/*
 * Keeps integer values in public static int fields: a numbered block of literals, then named
 * fields that copy R.drawable constants when the class is first initialized. None of the fields is
 * final, so none is a compile-time constant, none can be used as a switch case label, and any code
 * can reassign them.
 */
package com.raltevo.android.vhbuildertools.strings;


import com.raltevo.android.vhbuildertools.resources.R;
public final class DrawableIds {
   /**
    * Numbered names follow declaration order, not value order. drawableRef01 holds the largest
    * value in the block, while drawableRef02 to drawableRef27 rise in order, so no code should
    * assume these fields are sorted.
    */
   public static int drawableRef01 = 2131231485;
   public static int drawableRef02 = 2131230930;
   public static int drawableRef03 = 2131231050;
   public static int drawableRef04 = 2131231051;
   public static int drawableRef05 = 2131231111;
   public static int drawableRef06 = 2131231148;
   public static int drawableRef07 = 2131231151;
   public static int drawableRef08 = 2131231166;
   public static int drawableRef09 = 2131231191;
   public static int drawableRef10 = 2131231209;
   public static int drawableRef11 = 2131231224;
   public static int drawableRef12 = 2131231225;
   public static int drawableRef13 = 2131231267;
   public static int drawableRef14 = 2131231296;
   public static int drawableRef15 = 2131231304;
   public static int drawableRef16 = 2131231305;
   public static int drawableRef17 = 2131231306;
   public static int drawableRef18 = 2131231307;
   public static int drawableRef19 = 2131231308;
   public static int drawableRef20 = 2131231323;
   public static int drawableRef21 = 2131231435;
   public static int drawableRef22 = 2131231436;
   public static int drawableRef23 = 2131231437;
   public static int drawableRef24 = 2131231481;
   public static int drawableRef25 = 2131231482;
   public static int drawableRef26 = 2131231483;
   public static int drawableRef27 = 2131231484;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int Checkboxcheckbuildertools = R.drawable.checkboxcheckbuildertools;
  /**
   * Field names do not always match the constants they copy. camelCase fields such as backIcon
   * read snake_case constants such as back_icon, while fields like gold_card_large keep the
   * constant's name, so look a field up by its declared name.
   */
  public static int backIcon = R.drawable.back_icon;
  public static int bannerLinkArrow = R.drawable.banner_link_arrow;
  public static int beyond_card_large = R.drawable.beyond_card_large;
  public static int countdownIcon = R.drawable.countdown_icon;
  public static int drawableRefMake = R.drawable.drawable_ref_make;
  public static int drawableRefManage = R.drawable.drawable_ref_manage;
  public static int drawableRefNfsFirst = R.drawable.drawable_ref_nfs_first;
  public static int drawableRefNfsSecond = R.drawable.drawable_ref_nfs_second;
  public static int drawableRefNfsThird = R.drawable.drawable_ref_nfs_third;
  public static int drawableRefReady = R.drawable.drawable_ref_ready;
  public static int drawableRefTrack = R.drawable.drawable_ref_track;
  public static int drawableRefTrackEnabled = R.drawable.drawable_ref_track_enabled;
  public static int error = R.drawable.error;
  public static int errorIcon = R.drawable.error_icon;
  public static int flightMenuItemIcon = R.drawable.flight_menu_item_icon;
  public static int gold_card_large = R.drawable.gold_card_large;
  public static int passwordHiddenIcon = R.drawable.password_hidden_icon;
  public static int passwordVisibleIcon = R.drawable.password_visible_icon;
  public static int platinum_card_large = R.drawable.platinum_card_large;
  public static int red_card_large = R.drawable.red_card_large;
  public static int resfetch_key_oval_yellow_icon = R.drawable.resfetch_key_oval_yellow_icon;
  public static int silver_card_large = R.drawable.silver_card_large;
  public static int sparkle = R.drawable.sparkle;
  public static int warning = R.drawable.warning;
}
