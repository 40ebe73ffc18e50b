/*
 * Gathers ids from the resources module's R class into static fields, with most of them grouped by
 * resource kind in nested holders. Every value is copied from R when the class is first
 * initialized. The fields are public static but not final, so they are not compile-time constants:
 * they cannot label a switch case, and any code can reassign one, which changes what every later
 * reader sees. Like the outer class, each holder has a private constructor and is never
 * instantiated.
 */
package com.raltevo.android.vhbuildertools;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class AppResources {
  private AppResources() {}

  /**
   * The top-level fields mix resource kinds: drawables, strings and view ids sit side by side.
   * Check the R type on the right before using one; for example, navigation is a view id while
   * learnMore is a string.
   */
  public static int defaultThemeIcon = R.drawable.default_theme_icon;
  public static int emptyUsernameMessage = R.string.emptyUsernameMessage;
  public static int flightContextMessageLineView = R.id.flightContextMessageLineView;
  public static int invalidPasswordMessage = R.string.invalidPasswordMessage;
  public static int learnMore = R.string.learnMore;
  public static int linkOpenError = R.string.linkOpenError;
  public static int liteFareIcmpId = R.string.liteFareIcmpId;
  public static int navigation = R.id.navigation;
  public static int navigationContainer = R.id.navigationContainer;
  public static int routeIcon = R.drawable.route_icon;
  public static int ssrLearnMoreDescription = R.string.ssrLearnMoreDescription;
  public static int ssrsBottomSheetTitle = R.string.ssrsBottomSheetTitle;
  public static int xmasThemeIcon = R.drawable.xmas_theme_icon;

  /**
   * Array resource ids; webCookies is the one field here whose name differs from its resource,
   * web_cookies.
   */
  public static final class ArrayIds {
    private ArrayIds() {}

    public static int airportCodes = R.array.airportCodes;
    public static int monthNames = R.array.monthNames;
    public static int standbyConfig = R.array.standbyConfig;
    public static int tabNames = R.array.tabNames;
    public static int webCookies = R.array.web_cookies;
  }

  /**
   * Dimension ids; the sizes themselves live in res and are converted for the device's density
   * when read.
   */
  public static final class DimenIds {
    private DimenIds() {}

    public static int subheaderIndentedPaddingTop = R.dimen.subheaderIndentedPaddingTop;
    public static int subheaderPaddingTop = R.dimen.subheaderPaddingTop;
  }

  /**
   * One drawable id; the other drawables, such as routeIcon and the two theme icons, are top-level
   * fields of the outer class or sit in IdIds.
   */
  public static final class Drawables {
    private Drawables() {}

    public static int ssrDefaultIcon = R.drawable.ssr_default_icon;
  }

  /**
   * View ids. Snake-case and camel-case pairs such as onboarding_body and onboardingBody, or
   * card_header_text and cardHeaderText, are separate ids that each name their own view, not
   * aliases of one another.
   */
  public static final class Id {
    private Id() {}

    public static int onboarding_body = R.id.onboarding_body;
    public static int onboarding_image = R.id.onboarding_image;
    public static int onboarding_title = R.id.onboarding_title;
    public static int flightNodeLabel = R.id.flightNodeLabel;
    public static int flightNodeLine = R.id.flightNodeLine;
    public static int seatSelectionIndicatorIcon = R.id.seatSelectionIndicatorIcon;
    public static int ancillaryAddedText = R.id.ancillaryAddedText;
    public static int bookMediaImage = R.id.bookMediaImage;
    public static int calendarView = R.id.calendarView;
    public static int cardDetailsDivider = R.id.cardDetailsDivider;
    public static int cardDetailsLayout = R.id.cardDetailsLayout;
    public static int cardFooterBadge = R.id.cardFooterBadge;
    public static int cardFooterDivider = R.id.cardFooterDivider;
    public static int cardFooterIcon = R.id.cardFooterIcon;
    public static int cardFooterLogo = R.id.cardFooterLogo;
    public static int cardFooterText = R.id.cardFooterText;
    public static int cardHeaderText = R.id.cardHeaderText;
    public static int cardLabelText = R.id.cardLabelText;
    public static int cardLogo = R.id.cardLogo;
    public static int cardLogoContainer = R.id.cardLogoContainer;
    public static int cardValueText = R.id.cardValueText;
    public static int card_content = R.id.card_content;
    public static int card_footer_text = R.id.card_footer_text;
    public static int card_header = R.id.card_header;
    public static int card_header_icon = R.id.card_header_icon;
    public static int card_header_text = R.id.card_header_text;
    public static int card_primary_icon = R.id.card_primary_icon;
    public static int card_primary_text = R.id.card_primary_text;
    public static int card_secondary_icon = R.id.card_secondary_icon;
    public static int card_secondary_text = R.id.card_secondary_text;
    public static int card_title = R.id.card_title;
    public static int closeButton = R.id.closeButton;
    public static int consentCheckBox = R.id.consentCheckBox;
    public static int consentText = R.id.consentText;
    public static int disclaimerLink = R.id.disclaimerLink;
    public static int disclaimerNote = R.id.disclaimerNote;
    public static int disclaimerText = R.id.disclaimerText;
    public static int disclaimerTitle = R.id.disclaimerTitle;
    public static int exitRowTermsWebView = R.id.exitRowTermsWebView;
    public static int headerButton = R.id.headerButton;
    public static int headerImage = R.id.headerImage;
    public static int headerTitle = R.id.headerTitle;
    public static int inclusionImage = R.id.inclusionImage;
    public static int onboardingBody = R.id.onboardingBody;
    public static int onboardingContent = R.id.onboardingContent;
    public static int onboardingFooter = R.id.onboardingFooter;
    public static int onboardingHeading = R.id.onboardingHeading;
    public static int onboardingImage = R.id.onboardingImage;
    public static int onboardingSubheading = R.id.onboardingSubheading;
    public static int optionSwitch = R.id.optionSwitch;
    public static int primaryButton = R.id.primaryButton;
    /**
     * The three reservations_* ids are separate views; the outer package's Id also has
     * reservation_toolbar, which is singular and a distinct id.
     */
    public static int reservations_list = R.id.reservations_list;
    public static int reservations_loading_text = R.id.reservations_loading_text;
    public static int reservations_placeholder = R.id.reservations_placeholder;
    public static int secondaryButton = R.id.secondaryButton;
    /**
     * The segment ids cover a fixed count: three dividers and five items, from first to fifth. A
     * longer list needs new ids both here and in the layout.
     */
    public static int segment_divider_first = R.id.segment_divider_first;
    public static int segment_divider_second = R.id.segment_divider_second;
    public static int segment_divider_third = R.id.segment_divider_third;
    public static int segment_item_fifth = R.id.segment_item_fifth;
    public static int segment_item_first = R.id.segment_item_first;
    public static int segment_item_fourth = R.id.segment_item_fourth;
    public static int segment_item_second = R.id.segment_item_second;
    public static int segment_item_third = R.id.segment_item_third;
    public static int segment_list = R.id.segment_list;
    public static int ssrModalHeader = R.id.ssrModalHeader;
    public static int ssrModalIcon = R.id.ssrModalIcon;
    public static int ssrModalList = R.id.ssrModalList;
    public static int switchDescriptionText = R.id.switchDescriptionText;
    public static int switchTitleText = R.id.switchTitleText;
    public static int tabContainer = R.id.tabContainer;
    public static int tabPager = R.id.tabPager;
    public static int tabTabs = R.id.tabTabs;
    public static int toolbar = R.id.toolbar;
    public static int velocityCard = R.id.velocityCard;
    /**
     * velocity_points_label is a view id, while LayoutIds.velocity_points below and
     * velocity_points in the outer package's LayoutIds are layouts, and each of those inflates a
     * different file.
     */
    public static int velocity_points_label = R.id.velocity_points_label;
    public static int velocity_credits_label = R.id.velocity_credits_label;
    public static int velocity_credits_unit = R.id.velocity_credits_unit;
  }

  /**
   * Despite the holder's name, every field here is a drawable id from R.drawable, not a view id.
   */
  public static final class IdIds {
    private IdIds() {}

    public static int checkInRemainingGuestsIcon = R.drawable.checkInRemainingGuestsIcon;
    /**
     * These field names drop the ic_ prefix of their drawables, so search for ic_collapsed and
     * ic_expanded to find the files.
     */
    public static int collapsedIcon = R.drawable.ic_collapsed;
    public static int expandedIcon = R.drawable.ic_expanded;
  }

  /**
   * An integer resource id; the number itself is set in res and read through Resources.getInteger.
   */
  public static final class IntegerIds {
    private IntegerIds() {}

    public static int maxSessions = R.integer.maxSessions;
  }

  /**
   * Layout ids. Many field names differ from the file they point to: bottom_sheet inflates
   * inflight_card_list_item and base_label_value inflates discrete_seek_bar_layout. Edit the
   * layout named on the right, not the one the field name suggests.
   */
  public static final class LayoutIds {
    private LayoutIds() {}

    /**
     * Inflates branded_list_double, a different file from the branded_list_single that the outer
     * package's LayoutIds uses.
     */
    public static int doubleItem = R.layout.branded_list_double;
    public static int specialsCardFromPrice = R.layout.specials_card_from_price;
    public static int base_label_value = R.layout.discrete_seek_bar_layout;
    public static int bottom_sheet = R.layout.inflight_card_list_item;
    public static int card_fare = R.layout.specials_card_fare_row;
    /**
     * contentLayout points at specials_location_divider and specials_item at
     * specials_location_row; these are two separate files.
     */
    public static int contentLayout = R.layout.specials_location_divider;
    public static int flightButtonsCheckinInfo = R.layout.flight_buttons_checkininfo;
    public static int flightCard = R.layout.msl_eligible_flight_item;
    public static int listParentsizeMessage = R.layout.list_parentsize_message;
    public static int reservationDetail = R.layout.reservation_detail;
    public static int specialsCardBase = R.layout.specials_card;
    public static int specials_card_media_holder = R.layout.specials_card_media_holder;
    public static int specials_card_structure = R.layout.specials_card_structure;
    public static int specials_item = R.layout.specials_location_row;
    public static int velocityBox = R.layout.velocity_card_box;
    public static int velocity_points = R.layout.velocity_vip_account;
  }

  /**
   * Despite the holder's name, every field here is a string id from R.string, so values such as
   * baseUrl or supportPhone change by editing strings in res, not code.
   */
  public static final class ResourceIds {
    private ResourceIds() {}

    public static int defaultText = R.string.defaultText;
    public static int aircraftLabel = R.string.aircraftLabel;
    /**
     * appId, appLabel, appName and appTitle are four separate strings, as are bookingUrl,
     * bookingBaseUrl and bookingLookupUrl; editing one does not change the others.
     */
    public static int appId = R.string.appId;
    public static int appLabel = R.string.appLabel;
    public static int appName = R.string.appName;
    public static int appTitle = R.string.appTitle;
    public static int bannerLinkFirst = R.string.bannerLinkFirst;
    public static int bannerLinkSecond = R.string.bannerLinkSecond;
    public static int bannerTextFormat = R.string.bannerTextFormat;
    public static int baseUrl = R.string.baseUrl;
    public static int bookingBaseUrl = R.string.bookingBaseUrl;
    public static int bookingChannel = R.string.bookingChannel;
    public static int bookingLookupUrl = R.string.bookingLookupUrl;
    public static int bookingReferenceLabel = R.string.bookingReferenceLabel;
    public static int bookingUrl = R.string.bookingUrl;
    public static int brandName = R.string.brandName;
    public static int cabinClassLabel = R.string.cabinClassLabel;
    public static int channel = R.string.channel;
    public static int checkInBaseUrl = R.string.checkInBaseUrl;
    public static int checkInPath = R.string.checkInPath;
    public static int collapsedText = R.string.collapsedText;
    public static int contactEmail = R.string.contactEmail;
    public static int contactEmailLabel = R.string.contactEmailLabel;
    public static int contactPhoneLabel = R.string.contactPhoneLabel;
    public static int departureTerminalLabel = R.string.departureTerminalLabel;
    public static int durationLabel = R.string.durationLabel;
    public static int expandedText = R.string.expandedText;
    public static int fareTypeLabel = R.string.fareTypeLabel;
    public static int infantNameLabel = R.string.infantNameLabel;
    public static int loyaltyProgramLabel = R.string.loyaltyProgramLabel;
    public static int manageBookingUrl = R.string.manageBookingUrl;
    public static int mobileChannel = R.string.mobileChannel;
    public static int supportPhone = R.string.supportPhone;
  }

  /**
   * String ids are spread over three holders (ResourceIds, StringIds and Strings) plus the outer
   * class's top-level fields, so search all four when looking for one.
   */
  public static final class StringIds {
    private StringIds() {}

    public static int checkInRemainingGuestsLabel = R.string.checkInRemainingGuestsLabel;
  }

  /**
   * The ssrDefault* strings here and Drawables.ssrDefaultIcon share a prefix but live in separate
   * holders.
   */
  public static final class Strings {
    private Strings() {}

    public static int defaultInclusionText = R.string.defaultInclusionText;
    public static int ssrDefaultDescription = R.string.ssrDefaultDescription;
    public static int ssrDefaultHeading = R.string.ssrDefaultHeading;
    public static int ssrDefaultName = R.string.ssrDefaultName;
  }
}
