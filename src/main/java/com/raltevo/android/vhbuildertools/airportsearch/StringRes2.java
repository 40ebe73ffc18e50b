package com.raltevo.android.vhbuildertools.airportsearch;


import com.raltevo.android.vhbuildertools.resources.R;
/**
 * Style resource ids.
 */
public final class StringRes2 {

    /** Style resource: first. */
    public static int styleFirst = 2132017583;
    /** Style resource: second. */
    public static int styleSecond = 2132017584;
    /** Style resource: third. */
    public static int styleThird = 2132017585;
    /** Style resource: fourth. */
    public static int styleFourth = 2132018281;
    /** Style resource: fifth. */
    public static int styleFifth = 2132018282;
    /** Style resource: sixth. */
    public static int styleSixth = 2132018283;
    /** Style resource: seventh. */
    public static int styleSeventh = 2132018284;
    /** Style resource: eighth. */
    public static int styleEighth = 2132018285;
    /** Style resource: ninth. */
    public static int styleNinth = 2132018286;
    /** Style resource: tenth. */
    public static int styleTenth = 2132018287;
    /** Style resource: eleventh. */
    public static int styleEleventh = 2132018288;
    /** Style resource: twelfth. */
    public static int styleTwelfth = 2132018289;
    /** Style resource: thirteenth. */
    public static int styleThirteenth = 2132018290;
    /** Style resource: fourteenth. */
    public static int styleFourteenth = 2132018291;
    /** Style resource: fifteenth. */
    public static int styleFifteenth = 2132018292;
    /** Style resource: sixteenth. */
    public static int styleSixteenth = 2132018293;
    /** Style resource: seventeenth. */
    public static int styleSeventeenth = 2132018294;
    /** Style resource: eighteenth. */
    public static int styleEighteenth = 2132018295;
    /** Style resource: nineteenth. */
    public static int styleNineteenth = 2132018296;
    /** Style resource: twentieth. */
    public static int styleTwentieth = 2132018297;
    /** Style resource: twenty-first. */
    public static int styleTwentyFirst = 2132018298;
    /** Style resource: twenty-second. */
    public static int styleTwentySecond = 2132018299;
    /** Style resource: twenty-third. */
    public static int styleTwentyThird = 2132018300;
    /** Style resource: twenty-fourth. */
    public static int styleTwentyFourth = 2132018301;
    /** Style resource: twenty-fifth. */
    public static int styleTwentyFifth = 2132018302;
    /** Style resource: twenty-sixth. */
    public static int styleTwentySixth = 2132018303;
    /** Style resource: twenty-seventh. */
    public static int styleTwentySeventh = 2132018304;
    /** Style resource: twenty-eighth. */
    public static int styleTwentyEighth = 2132018305;
    /** Style resource: twenty-ninth. */
    public static int styleTwentyNinth = 2132018306;
    /** Style resource: thirtieth. */
    public static int styleThirtieth = 2132018307;
    /** Style resource: thirty-first. */
    public static int styleThirtyFirst = 2132018308;
    /** Style resource: thirty-second. */
    public static int styleThirtySecond = 2132018309;
    /** Style resource: thirty-third. */
    public static int styleThirtyThird = 2132018311;
    /** Style resource: thirty-fourth. */
    public static int styleThirtyFourth = 2132018312;
    /** Style resource: thirty-fifth. */
    public static int styleThirtyFifth = 2132018313;
    /** Style resource: thirty-sixth. */
    public static int styleThirtySixth = 2132018314;
    /** Style resource: thirty-seventh. */
    public static int styleThirtySeventh = 2132018315;
    /** Style resource: thirty-eighth. */
    public static int styleThirtyEighth = 2132018316;
    /** Style resource: thirty-ninth. */
    public static int styleThirtyNinth = 2132018317;
    /** Style resource: fortieth. */
    public static int styleFortieth = 2132018318;
    /** Style resource: forty-first. */
    public static int styleFortyFirst = 2132018319;
    /** Style resource: forty-second. */
    public static int styleFortySecond = 2132018320;
    /** Style resource: forty-third. */
    public static int styleFortyThird = 2132018321;
    /** Style resource: forty-fourth. */
    public static int styleFortyFourth = 2132018322;
    /** Style resource: forty-fifth. */
    public static int styleFortyFifth = 2132018323;
    /** Style resource: forty-sixth. */
    public static int styleFortySixth = 2132018324;
    /** Style resource: forty-seventh. */
    public static int styleFortySeventh = 2132018325;
    /** Style resource: forty-eighth. */
    public static int styleFortyEighth = 2132018326;
    /** Style resource: forty-ninth. */
    public static int styleFortyNinth = 2132018327;
    /** Style resource: fiftieth. */
    public static int styleFiftieth = 2132018328;
    /** Style resource: fifty-first. */
    public static int styleFiftyFirst = 2132018329;
    /** Style resource: fifty-second. */
    public static int styleFiftySecond = 2132018330;
    /** Style resource: fifty-third. */
    public static int styleFiftyThird = 2132018331;
    /** Style resource: fifty-fourth. */
    public static int styleFiftyFourth = 2132018333;
    /** Style resource: fifty-fifth. */
    public static int styleFiftyFifth = 2132018335;
    /** Style resource: fifty-sixth. */
    public static int styleFiftySixth = 2132018336;
    /** Style resource: fifty-seventh. */
    public static int styleFiftySeventh = 2132018337;
    /** Style resource: fifty-eighth. */
    public static int styleFiftyEighth = 2132018338;
    /** Style resource: fifty-ninth. */
    public static int styleFiftyNinth = 2132018339;
    /** Style resource: sixtieth. */
    public static int styleSixtieth = 2132018340;
    /** Style resource: sixty-first. */
    public static int styleSixtyFirst = 2132018342;
    /** Style resource: sixty-second. */
    public static int styleSixtySecond = 2132018343;
    /** Style resource: sixty-third. */
    public static int styleSixtyThird = 2132018344;
    /** Style resource: sixty-fourth. */
    public static int styleSixtyFourth = 2132018345;
    /** Style resource: sixty-fifth. */
    public static int styleSixtyFifth = 2132018346;
    /** Style resource: sixty-sixth. */
    public static int styleSixtySixth = 2132018347;
    /** Style resource: sixty-seventh. */
    public static int styleSixtySeventh = 2132018348;
    /** Style resource: sixty-eighth. */
    public static int styleSixtyEighth = 2132018349;
    /** Style resource: sixty-ninth. */
    public static int styleSixtyNinth = 2132018350;
    /** Style resource: seventieth. */
    public static int styleSeventieth = 2132018351;
    /** Style resource: seventy-first. */
    public static int styleSeventyFirst = 2132018352;
    /** Style resource: seventy-second. */
    public static int styleSeventySecond = 2132018353;
    /** Style resource: seventy-third. */
    public static int styleSeventyThird = 2132018355;
    /** Style resource: seventy-fourth. */
    public static int styleSeventyFourth = 2132018356;
    /** Style resource: seventy-fifth. */
    public static int styleSeventyFifth = 2132018357;
    /** Style resource: seventy-sixth. */
    public static int styleSeventySixth = 2132018358;
    /** Style resource: seventy-seventh. */
    public static int styleSeventySeventh = 2132018359;
    /** Style resource: seventy-eighth. */
    public static int styleSeventyEighth = 2132018362;
    /** Style resource: seventy-ninth. */
    public static int styleSeventyNinth = 2132018363;
    /** Style resource: eightieth. */
    public static int styleEightieth = 2132018364;
    /** Style resource: eighty-first. */
    public static int styleEightyFirst = 2132018365;
    /** Style resource: eighty-second. */
    public static int styleEightySecond = 2132018366;
    /** Style resource: eighty-third. */
    public static int styleEightyThird = 2132018367;
    /** Style resource: eighty-fourth. */
    public static int styleEightyFourth = 2132018368;
    /** Style resource: eighty-fifth. */
    public static int styleEightyFifth = 2132018369;
    /** Style resource: eighty-sixth. */
    public static int styleEightySixth = 2132018370;
    /** Style resource: eighty-seventh. */
    public static int styleEightySeventh = 2132018371;
    /** Style resource: eighty-eighth. */
    public static int styleEightyEighth = 2132018372;
    /** Style resource: eighty-ninth. */
    public static int styleEightyNinth = 2132018373;
    /** Style resource: ninetieth. */
    public static int styleNinetieth = 2132018374;
    /** Style resource: ninety-first. */
    public static int styleNinetyFirst = 2132018375;
    /** Style resource: ninety-second. */
    public static int styleNinetySecond = 2132018376;
    /** Style resource: ninety-third. */
    public static int styleNinetyThird = 2132018377;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int adultSubtitle = R.string.adultSubtitle;
  public static int adultTitle = R.string.adultTitle;
  public static int cancelButton = R.string.cancelButton;
  public static int childSubtitle = R.string.childSubtitle;
  public static int childTitle = R.string.childTitle;
  public static int clearAllPositiveButton = R.string.clearAllPositiveButton;
  public static int clearAllSubtitle = R.string.clearAllSubtitle;
  public static int clearAllTitle = R.string.clearAllTitle;
  public static int dateBoxPlaceholder = R.string.dateBoxPlaceholder;
  public static int deleteSearchPositiveButton = R.string.deleteSearchPositiveButton;
  public static int deleteSearchTitle = R.string.deleteSearchTitle;
  public static int dismissEventDescription = R.string.dismissEventDescription;
  public static int dismissEventTitle = R.string.dismissEventTitle;
  public static int favouriteLimitPositiveButton = R.string.favouriteLimitPositiveButton;
  public static int favouriteLimitSubtitle = R.string.favouriteLimitSubtitle;
  public static int favouriteLimitTitle = R.string.favouriteLimitTitle;
  public static int favourite_searches_title = R.string.favourite_searches_title;
  public static int geoLocationNegativeButton = R.string.geoLocationNegativeButton;
  public static int geoLocationPositiveButton = R.string.geoLocationPositiveButton;
  public static int geoLocationSubtitle = R.string.geoLocationSubtitle;
  public static int geoLocationTitle = R.string.geoLocationTitle;
  public static int infantSubtitle = R.string.infantSubtitle;
  public static int infantTitle = R.string.infantTitle;
  public static int locationPermissionDescription = R.string.locationPermissionDescription;
  public static int locationPermissionHeader = R.string.locationPermissionHeader;
  public static int locationPermissionPrimaryCta = R.string.locationPermissionPrimaryCta;
  public static int locationPermissionSecondaryCta = R.string.locationPermissionSecondaryCta;
  public static int minus_button_description = R.string.minus_button_description;
  public static int moreThanNinePassengersSubtitle = R.string.moreThanNinePassengersSubtitle;
  public static int moreThanNinePassengersTitle = R.string.moreThanNinePassengersTitle;
  public static int multiCityLink = R.string.multiCityLink;
  public static int native_flight_search_empty_image_description = R.string.native_flight_search_empty_image_description;
  public static int native_flight_search_empty_subtitle = R.string.native_flight_search_empty_subtitle;
  public static int native_flight_search_empty_title = R.string.native_flight_search_empty_title;
  public static int newSearch = R.string.newSearch;
  public static int oneWay = R.string.oneWay;
  public static int passengerAlertNegativeButton = R.string.passengerAlertNegativeButton;
  public static int passengerAlertPositiveButton = R.string.passengerAlertPositiveButton;
  public static int passengerConfirmationData = R.string.passengerConfirmationData;
  public static int phoneCapabilitiesErrorPositiveButton = R.string.phoneCapabilitiesErrorPositiveButton;
  public static int phoneCapabilitiesErrorTitle = R.string.phoneCapabilitiesErrorTitle;
  public static int plus_button_description = R.string.plus_button_description;
  public static int pointsIconDescription = R.string.pointsIconDescription;
  public static int promo_code_default_space_separated = R.string.promo_code_default_space_separated;
  public static int promo_code_field_hint = R.string.promo_code_field_hint;
  public static int promo_toast_message = R.string.promo_toast_message;
  public static int recentSearchesFooter = R.string.recentSearchesFooter;
  public static int recentSearchesHeading = R.string.recentSearchesHeading;
  public static int returnLabel = R.string.returnLabel;
  public static int returnTrip = R.string.returnTrip;
  public static int sameDayReturn = R.string.sameDayReturn;
  public static int searchResultIconDescription = R.string.searchResultIconDescription;
  public static int selectDepartureDate = R.string.selectDepartureDate;
  public static int str_enter_promo_code = R.string.str_enter_promo_code;
  public static int unaccompaniedMinorSubtitle = R.string.unaccompaniedMinorSubtitle;
  public static int unaccompaniedMinorTitle = R.string.unaccompaniedMinorTitle;
  public static int vipr_banner_button_text = R.string.vipr_banner_button_text;
  public static int vipr_banner_description = R.string.vipr_banner_description;
  public static int vipr_banner_title = R.string.vipr_banner_title;
  public static int addFavouriteDescription = R.string.addFavouriteDescription;
  public static int passengerIconDescription = R.string.passengerIconDescription;
  public static int removeFavouriteDescription = R.string.removeFavouriteDescription;
  public static int routeIconDescription = R.string.routeIconDescription;
  public static int searchIconDescription = R.string.searchIconDescription;
  public static int searchItemLabel = R.string.searchItemLabel;
  public static int tripDatesLabel = R.string.tripDatesLabel;
}
