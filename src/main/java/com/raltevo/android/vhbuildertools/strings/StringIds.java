/*
 * Keeps integer values in public static int fields: stringRef01 to stringRef49 hold literals
 * written here, and the named fields below copy R.string constants when the class is first
 * initialized, for example on the first read of any field. None is final, so none is a
 * compile-time constant, none can serve as a switch case label, and any code can reassign one for
 * every later reader.
 */
package com.raltevo.android.vhbuildertools.strings;


import com.raltevo.android.vhbuildertools.resources.R;
public final class StringIds {
   /**
    * Values are not in declaration order: stringRef24 to stringRef36 hold the smallest,
    * stringRef37 to stringRef49 the next, and stringRef01 to stringRef23 the largest. Within each
    * of these runs the value rises with the number.
    */
   public static int stringRef01 = 2132018434;
   public static int stringRef02 = 2132018435;
   public static int stringRef03 = 2132018436;
   public static int stringRef04 = 2132018437;
   public static int stringRef05 = 2132018438;
   public static int stringRef06 = 2132018439;
   /**
    * Consecutive names need not hold consecutive values: stringRef06 and stringRef07 differ by 3,
    * not 1, so no value can be computed from a neighbour by adding one.
    */
   public static int stringRef07 = 2132018442;
   public static int stringRef08 = 2132018443;
   public static int stringRef09 = 2132018444;
   public static int stringRef10 = 2132018445;
   public static int stringRef11 = 2132018446;
   public static int stringRef12 = 2132018447;
   public static int stringRef13 = 2132018461;
   public static int stringRef14 = 2132018462;
   public static int stringRef15 = 2132018463;
   public static int stringRef16 = 2132018488;
   public static int stringRef17 = 2132018522;
   public static int stringRef18 = 2132018543;
   public static int stringRef19 = 2132018591;
   public static int stringRef20 = 2132018592;
   public static int stringRef21 = 2132018593;
   public static int stringRef22 = 2132018598;
   public static int stringRef23 = 2132018683;
   /**
    * Start of the lowest run; stringRef24 is smaller than every other numbered value.
    */
   public static int stringRef24 = 2132017285;
   public static int stringRef25 = 2132017506;
   public static int stringRef26 = 2132017507;
   public static int stringRef27 = 2132017508;
   public static int stringRef28 = 2132017509;
   public static int stringRef29 = 2132017756;
   public static int stringRef30 = 2132017801;
   public static int stringRef31 = 2132017802;
   public static int stringRef32 = 2132017803;
   public static int stringRef33 = 2132017815;
   public static int stringRef34 = 2132017829;
   public static int stringRef35 = 2132017908;
   public static int stringRef36 = 2132017912;
   public static int stringRef37 = 2132018420;
   public static int stringRef38 = 2132018421;
   public static int stringRef39 = 2132018422;
   public static int stringRef40 = 2132018423;
   public static int stringRef41 = 2132018424;
   public static int stringRef42 = 2132018425;
   public static int stringRef43 = 2132018426;
   public static int stringRef44 = 2132018427;
   public static int stringRef45 = 2132018428;
   public static int stringRef46 = 2132018429;
   public static int stringRef47 = 2132018430;
   public static int stringRef48 = 2132018431;
   /**
    * stringRef49 is one below stringRef01, so the run starting at stringRef37 and the run starting
    * at stringRef01 meet here without overlap.
    */
   public static int stringRef49 = 2132018433;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int backButtonDescription = R.string.backButtonDescription;
  /**
   * Every named field has exactly the name of the R.string constant it copies, so a string's field
   * can be found by its resource name.
   */
  public static int bannerLinkDescription = R.string.bannerLinkDescription;
  public static int caution = R.string.caution;
  public static int closeLckt = R.string.closeLckt;
  public static int countDownBannerDescription = R.string.countDownBannerDescription;
  public static int countDownContentDescription = R.string.countDownContentDescription;
  public static int countDownFormattedText = R.string.countDownFormattedText;
  public static int done = R.string.done;
  public static int iconContentDescription = R.string.iconContentDescription;
  public static int loading = R.string.loading;
  public static int pagerDefaultText = R.string.pagerDefaultText;
  public static int passwordHiddenDescription = R.string.passwordHiddenDescription;
  public static int passwordLabel = R.string.passwordLabel;
  public static int passwordVisibleDescription = R.string.passwordVisibleDescription;
  /**
   * The three part-of-day strings are independent fields; nothing here selects one of them.
   */
  public static int profile_topbar_part_of_day_afternoon = R.string.profile_topbar_part_of_day_afternoon;
  public static int profile_topbar_part_of_day_evening = R.string.profile_topbar_part_of_day_evening;
  public static int profile_topbar_part_of_day_morning = R.string.profile_topbar_part_of_day_morning;
  public static int secondaryOptionIconDescription = R.string.secondaryOptionIconDescription;
  /**
   * The named stringRef fields carry a word after stringRef, while the numbered ones end in two
   * digits. The two sets are unrelated, and no numbered field is defined in terms of a named one.
   */
  public static int stringRefContinueAsGuest = R.string.stringRefContinueAsGuest;
  public static int stringRefDismiss = R.string.stringRefDismiss;
  public static int stringRefEnableLocation = R.string.stringRefEnableLocation;
  public static int stringRefEnableNotifications = R.string.stringRefEnableNotifications;
  public static int stringRefLetsFly = R.string.stringRefLetsFly;
  public static int stringRefLogin = R.string.stringRefLogin;
  public static int stringRefMakeSubtext = R.string.stringRefMakeSubtext;
  public static int stringRefMakeTitle = R.string.stringRefMakeTitle;
  public static int stringRefManageSubtext = R.string.stringRefManageSubtext;
  public static int stringRefManageTitle = R.string.stringRefManageTitle;
  public static int stringRefNext = R.string.stringRefNext;
  public static int stringRefNfsFirstSubtext = R.string.stringRefNfsFirstSubtext;
  public static int stringRefNfsFirstTitle = R.string.stringRefNfsFirstTitle;
  public static int stringRefNfsNext = R.string.stringRefNfsNext;
  public static int stringRefNfsSecondSubtext = R.string.stringRefNfsSecondSubtext;
  public static int stringRefNfsSecondTitle = R.string.stringRefNfsSecondTitle;
  public static int stringRefNfsThirdSubtext = R.string.stringRefNfsThirdSubtext;
  public static int stringRefNfsThirdTitle = R.string.stringRefNfsThirdTitle;
  public static int stringRefReadySubtext = R.string.stringRefReadySubtext;
  public static int stringRefReadyTitle = R.string.stringRefReadyTitle;
  public static int stringRefSearchFlights = R.string.stringRefSearchFlights;
  public static int stringRefSkip = R.string.stringRefSkip;
  public static int stringRefTrackEnabledSubtext = R.string.stringRefTrackEnabledSubtext;
  public static int stringRefTrackEnabledTitle = R.string.stringRefTrackEnabledTitle;
  public static int stringRefTrackSubtext = R.string.stringRefTrackSubtext;
  public static int stringRefTrackTitle = R.string.stringRefTrackTitle;
  /**
   * Last field of the class. Static initializers run in textual order, so a field added after it
   * that reads another field here sees that field's value already set.
   */
  public static int upgradeHere = R.string.upgradeHere;
}
