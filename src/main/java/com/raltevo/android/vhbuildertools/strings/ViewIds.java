/*
 * Keeps integer values in public static non-final int fields: viewRef1 to viewRef9 hold literals,
 * and the named fields copy R.id constants, plus three R.font constants, when the class is first
 * initialized.
 */
package com.raltevo.android.vhbuildertools.strings;


import com.raltevo.android.vhbuildertools.resources.R;
public final class ViewIds {
   /**
    * Values rise with the number but have a gap: viewRef8 is 2 larger than viewRef7, not 1, so no
    * value should be derived from another by an offset.
    */
   public static int viewRef1 = 2131296256;
   public static int viewRef2 = 2131296257;
   public static int viewRef3 = 2131296258;
   public static int viewRef4 = 2131296259;
   public static int viewRef5 = 2131296260;
   public static int viewRef6 = 2131296261;
   public static int viewRef7 = 2131296262;
   public static int viewRef8 = 2131296264;
   public static int viewRef9 = 2131296265;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int backButton = R.id.backButton;
  /**
   * This field, inputFont and one other read R.font constants, not R.id, so they must not be used
   * as view ids.
   */
  public static int bodyFont = R.font.body_font;
  public static int closeButton = R.id.closeButton;
  public static int descriptionText = R.id.descriptionText;
  public static int gt_america_regular = R.font.gt_america_regular;
  public static int guestRoundLabel = R.id.guestRoundLabel;
  public static int helpText = R.id.helpText;
  public static int infoText = R.id.infoText;
  public static int inputFont = R.font.input_font;
  public static int listRefresh = R.id.listRefresh;
  public static int loginButton = R.id.loginButton;
  public static int logo = R.id.logo;
  public static int noteText = R.id.noteText;
  public static int onboardingNextButton = R.id.onboardingNextButton;
  public static int onboardingPager = R.id.onboardingPager;
  public static int onboardingSkipButton = R.id.onboardingSkipButton;
  public static int onboardingTabs = R.id.onboardingTabs;
  public static int passengerLuggageIcon = R.id.passengerLuggageIcon;
  public static int passengerSelectText = R.id.passengerSelectText;
  public static int passengerSelectTitle = R.id.passengerSelectTitle;
  public static int passengersRecyclerView = R.id.passengersRecyclerView;
  public static int progress = R.id.progress;
  public static int specials_filter_flexbox = R.id.specials_filter_flexbox;
  public static int specials_filter_title = R.id.specials_filter_title;
  public static int specials_input_action = R.id.specials_input_action;
  public static int specials_input_clear = R.id.specials_input_clear;
  public static int specials_input_close = R.id.specials_input_close;
  public static int specials_input_container = R.id.specials_input_container;
  public static int title = R.id.title;
  public static int titleText = R.id.titleText;
  /**
   * This is the one R.id field whose name differs from its constant: vhil_calendar copies
   * R.id.calendarView.
   */
  public static int vhil_calendar = R.id.calendarView;
}
