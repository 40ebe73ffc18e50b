package com.raltevo.android.vhbuildertools.airportsearch;


import com.raltevo.android.vhbuildertools.resources.R;
/**
 * Drawable resource ids.
 */
public final class DrawableRes2 {

    /** Drawable resource: first. */
    public static int drawableFirst = 2131230910;
    /** Drawable resource: second. */
    public static int drawableSecond = 2131230911;
    /** Drawable resource: third. */
    public static int drawableThird = 2131230915;
    /** Drawable resource: fourth. */
    public static int drawableFourth = 2131230963;
    /** Drawable resource: fifth. */
    public static int drawableFifth = 2131230980;
    /** Drawable resource: sixth. */
    public static int drawableSixth = 2131231005;
    /** Drawable resource: seventh. */
    public static int drawableSeventh = 2131231072;
    /** Drawable resource: eighth. */
    public static int drawableEighth = 2131231073;
    /** Drawable resource: ninth. */
    public static int drawableNinth = 2131231175;
    /** Drawable resource: tenth. */
    public static int drawableTenth = 2131231323;
    /** Drawable resource: eleventh. */
    public static int drawableEleventh = 2131231385;
    /** Drawable resource: twelfth. */
    public static int drawableTwelfth = 2131231386;
    /** Drawable resource: thirteenth. */
    public static int drawableThirteenth = 2131231434;
    /** Drawable resource: fourteenth. */
    public static int drawableFourteenth = 2131231486;
    /** Drawable resource: fifteenth. */
    public static int drawableFifteenth = 2131231491;
    /** Drawable resource: sixteenth. */
    public static int drawableSixteenth = 2131231492;
    /** Drawable resource: seventeenth. */
    public static int drawableSeventeenth = 2131231499;
    /** Drawable resource: eighteenth. */
    public static int drawableEighteenth = 2131231501;
    /** Drawable resource: nineteenth. */
    public static int drawableNineteenth = 2131231503;
    /** Drawable resource: twentieth. */
    public static int drawableTwentieth = 2131231530;
    /** Drawable resource: twenty-first. */
    public static int drawableTwentyFirst = 2131231548;
    /** Drawable resource: twenty-second. */
    public static int drawableTwentySecond = 2131231549;
    /** Drawable resource: twenty-third. */
    public static int drawableTwentyThird = 2131231550;
    /** Drawable resource: twenty-fourth. */
    public static int drawableTwentyFourth = 2131231560;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int bottomSheetWindowGraphic = R.drawable.bottom_sheet_window_graphic;
  public static int check_icon = R.drawable.check_icon;
  public static int ic_close = R.drawable.ic_close;
  public static int ic_empty = R.drawable.ic_empty;
  public static int icon = R.drawable.icon;
  public static int logoIcon = R.drawable.logo_icon;
  public static int minus_active = R.drawable.minus_active;
  public static int minus_inactive = R.drawable.minus_inactive;
  public static int plus_active = R.drawable.plus_active;
  public static int plus_inactive = R.drawable.plus_inactive;
  public static int pointsIcon = R.drawable.points_icon;
  public static int red_clear_search_icon = R.drawable.red_clear_search_icon;
  public static int searchResultIcon = R.drawable.search_result_icon;
  public static int vipr_banner_icon = R.drawable.vipr_banner_icon;
  public static int favouriteFilledIcon = R.drawable.favourite_filled_icon;
  public static int favouriteOutlineIcon = R.drawable.favourite_outline_icon;
  public static int passengerIcon = R.drawable.passenger_icon;
  public static int routeIcon = R.drawable.route_icon;
  public static int searchIcon = R.drawable.search_icon;
}
