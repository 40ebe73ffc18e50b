/*
 * Defines a closed set of analytics identifiers as enum constants, each paired with a fixed string
 * that getTrackingValue exposes through the TrackingAction interface. Code that records an event
 * passes a constant, and whatever consumes TrackingAction reads only its string, so the Kotlin
 * name and the reported text are independent of each other. Most strings are colon-separated
 * segments that move from screen or area to element to action. The first three constants hold
 * strings outside that shape. Adding, renaming or rewording an event means editing this list and
 * nothing else here.
 */
package com.raltevo.android.vhbuildertools.tracking2

import com.raltevo.android.vhbuildertools.tracking.TrackingAction

/**
 * The constructor value is private, so getTrackingValue is the only way code outside the enum can
 * read a constant's string. Renaming a constant leaves the reported string unchanged. Editing the
 * string changes what is reported even though every call site stays the same.
 */
enum class AnalyticsEvent(private val value: String) : TrackingAction {

  /**
   * This value ends with its own colon. Joining it directly to a value such as login:start gives
   * exampleair:app:login:start, with no separator needing to be added.
   */
  ANALYTICS_PREFIX("exampleair:app:"),
  /**
   * Unlike the prefix above, this value has no trailing colon. Any joining of it with other
   * segments must supply its own separator.
   */
  ANALYTICS_PREFIX_ANDROID("Android"),
  /**
   * A bare version label with no colon-separated segments. It does not follow the area:action
   * pattern of the event constants below.
   */
  ANALYTICS_CONTEXT_DATA_SCHEMA_VERSION("V1"),
  /**
   * The login events share the login first segment and differ only in their last segment. A reader
   * can group them by splitting on the colon.
   */
  LOGIN_START("login:start"),
  LOGIN_SUCCESS("login:success"),
  LOGIN_FAILURE("login:error"),
  LOGIN_CANCEL("login:cancel"),
  LOGIN_LOGIN("login:login"),
  LOGIN_JOIN("login:join"),
  /**
   * Segments may hold hyphens as well as letters. Nothing in this enum checks the format, so every
   * string is reported exactly as written.
   */
  LOGIN_REFRESH_TOKEN_EXPIRED_LOGIN_ACTION("login:log-in-expired-dialog:log-in"),
  LOGIN_REFRESH_TOKEN_EXPIRED_CONTINUE_ACTION("login:log-in-expired-dialog:cancel"),

  DASHBOARD_CHECKIN("dashboard:check-in"),
  /**
   * The name says dashboard, but the reported string begins with checkin. Reports are grouped by
   * the string, not by the constant's name or its position in this list.
   */
  DASHBOARD_CHECKIN_COMPLETE("checkin:complete"),
  DASHBOARD_BOARDINGPASS("dashboard:boardingpass"),
  /**
   * This value and the next one are single-segment strings with no area prefix. They do not share
   * the dashboard first segment that their names suggest.
   */
  DASHBOARD_BOOKFLIGHTS("bookflights"),
  DASHBOARD_FINDTRIPS("findtrips"),

  LOGIN_HOME_VIEW("home:login"),
  HOME_LOGIN_BANNER("home:banner:login"),
  HOME_DIGITAL_CARD("home:digitalcard"),
  HOME_POINTS("home:points"),
  HOME_PROFILE("home:profile"),
  HOME_FIND_TRIPS("home:findtrips"),
  HOME_BOOK_FLIGHTS("home:book:flights"),
  HOME_BOOK_HOTELS("home:book:hotels"),
  HOME_BOOK_CAR_HIRE("home:book:carhire"),
  HOME_OS_BANNER_UPGRADE("home:osUpgradeBanner:upgrade"),
  HOME_OS_BANNER_DISMISS("home:osUpgradeBanner:dismiss"),
  HOME_QUICK_ACTIONS_ACTIVITY_STATEMENT("home:quickActions:activityStatement"),
  HOME_QUICK_ACTIONS_EARN_TAB("home:quickActions:earnTab"),
  HOME_QUICK_ACTIONS_REDEEM_TAB("home:quickActions:redeemTab"),
  HOME_QUICK_ACTIONS_CLOSE("home:quickActions:close"),
  HOME_COUNTDOWN_BANNER_SELECT("home:countdownPromoBanner:selectCard"),
  HOME_LITE_BANNER_PURCHASE_SEAT("home:liteBanner:standardBanner:purchaseSeat"),
  HOME_LITE_BANNER_DISMISS("home:liteBanner:standardBanner:dismiss"),

  RECOMMEND_TRENDING_TAB("home:recommend:trending"),
  RECOMMEND_SPECIALS_TAB("home:recommend:specials"),
  RECOMMEND_YOUR_TRIP_TAB("home:recommend:yourTrip"),
  RECOMMEND_TRENDING_SELECT("home:recommend:trending:select"),
  RECOMMEND_YOUR_TRIP_SELECT_CARD("home:recommend:yourTrip:selectCard"),
  RECOMMEND_YOUR_TRIP_SELECT_CTA("home:recommend:yourTrip:selectCTA"),
  RECOMMEND_TERMS_SELECT_CARD("home:recommend:trending:terms"),

  /**
   * The home flight card actions share the prefix home:flightcard. Several of them repeat, with a
   * different prefix, in the trips:details:flightcard group further down, so the string records
   * which screen the tap came from.
   */
  FLIGHT_CARD_DETAILS("home:flightcard:viewtrip"),
  FLIGHT_CARD_SELECT_SEAT("home:flightcard:selectSeat"),
  FLIGHT_CARD_BUSINESS_UPGRADE("home:flightcard:businessUpgrade"),
  FLIGHT_CARD_OPEN_MENU("home:flightcard:foodMenu"),
  FLIGHT_CARD_BAG_TRACKING("home:flightcard:trackBaggage"),
  FLIGHT_CARD_ON_BOARD_NETWORK("home:flightcard:onboardnetwork"),
  FLIGHT_CARD_IN_FLIGHT_ENTERTAINMENT("home:flightcard:entertainment"),
  FLIGHT_CARD_CHECK_IN("home:flightcard:checkin"),
  FLIGHT_CARD_CHECK_IN_QR("home:flightcard:checkinQR"),
  FLIGHT_CARD_BOARDING_PASS("home:flightcard:boardingpass"),
  /**
   * This value differs from foodMenu only by its Japan suffix. Both are full, separate strings,
   * and nothing here derives one from the other.
   */
  FLIGHT_CARD_OPEN_MENU_JAPAN("home:flightcard:foodMenuJapan"),
  FLIGHT_CARD_RATE_MY_FLIGHT("home:flightcard:rateMyFlight"),
  HOME_UPGRADE_DISMISS("home:upgrade:dismiss"),
  HOME_UPGRADE_BID("home:upgrade:bid"),
  HOME_UPGRADE_POINTS_UPGRADE("home:upgrade:pointsUpgrade"),
  HOME_PRIORITY_LIST_DISMISS("home:priorityList:dismiss"),
  FLIGHT_CARD_PRIORITY_LIST("home:flightcard:priorityList"),
  FLIGHT_CARD_REMAINING_CHECK_IN_GUESTS("home:flightcard:checkInRemaining"),

  BOOK_FLIGHTS("book:flights"),
  BOOK_HIRE_A_CAR("book:carhire"),
  BOOK_HOTELS("book:hotels"),
  BOOK_TRAVEL_INSURANCE("book:travelinsurance"),

  /**
   * The string book is also the first segment of the values in the book group just above. An exact
   * string comparison keeps this constant apart from them, but a prefix match on book would not.
   */
  BOOK("book"),

  INFORMATION_FLIGHT_STATUS("more:flightstatus"),
  INFORMATION_APP_UPDATE("more:upgrade"),
  INFORMATION_VELOCITY("more:velocity"),
  INFORMATION_BAGGAGE("more:baggage"),
  INFORMATION_UPGRADE_OPTIONS("more:upgradeoptions"),
  INFORMATION_AIRPORT_GUIDES("more:airportguides"),
  INFORMATION_TRAVEL_INSURANCE("more:travelinsurance"),
  INFORMATION_EXPERIENCES("more:experiences"),
  INFORMATION_IFS("more:inflight"),
  INFORMATION_LOUNGES("more:lounges"),
  INFORMATION_SPECIFIC_ASSISTANCE("more:specificassistance"),
  PRIVACY("more:privacypolicy"),
  TERMS_USE("more:terms"),
  APP_FEEDBACK("more:feedback:appfeedback"),
  WHATS_NEW("more:whatsnew:open"),
  THIRD_PARTY_LICENSES("more:licenses"),
  CLEAR_DATA_CONTINUE("more:cleardata:continue"),
  CLEAR_DATA_CANCEL("more:cleardata:cancel"),

  /**
   * Values in this contact group mix lower case and capitals, as in GCClocal and MCC. The exact
   * spelling is what gets reported, because the strings are compared and emitted as written.
   */
  CONTACT_VIP_GCCLOCAL("contact:theclublocal"),
  CONTACT_VIP_GCCOVERSEAS("contact:thecluboverseas"),
  CONTACT_VIP_EMAIL("contact:theclubemail"),
  CONTACT_GCCLOCAL("contact:GCClocal"),
  CONTACT_GCCOVERSEAS("contact:GCCoverseas"),
  CONTACT_MCC("contact:MCC"),
  CONTACT_REDEMPTION("contact:Redemption"),

  BOARDINGPASS_GOOGLE_PAY("boardingpass:scanbarcode:addtogooglepay"),

  RETRIEVE_BOOKING_RETRIEVE("trip:search:retrieve"),
  RETRIEVE_BOOKING_SUCCESS("trip:search:success"),
  RETRIEVE_BOOKING_ERROR("trip:search:error"),
  RETRIEVE_BOOKING_CLOSE("trip:search:close"),

  PAX_CLOSE("baggage:alerts:close"),
  PAX_SKIP("baggage:alerts:skip"),
  PAX_SELECT("baggage:alerts:pax"),
  PAX_OK("baggage:alerts:submit"),

  HOME_SPECIALS_ACTION("home:recommend:specials:book"),

  // Trips (MyTrips)
  MYTRIPS_SUMMARY_UPGRADE_BID("mytrips:tripsummary:upgrade:open"),
  /**
   * The open and close actions for the upgrade sheet differ only in their last segment. Their
   * names also differ only by the CLOSE suffix.
   */
  MYTRIPS_SUMMARY_UPGRADE_BID_CLOSE("mytrips:tripsummary:upgrade:close"),
  /**
   * This group begins with mytrip, singular, where its neighbours begin with mytrips. The two
   * count as different first segments because the strings must match exactly.
   */
  MYTRIPS_SUMMARY_CHECKIN("mytrip:checkin:start"),
  MYTRIPS_SUMMARY_CHECKIN_COMPLETE("mytrip:checkin:complete"),
  MYTRIPS_MANAGE_OPEN("mytrips:tripsummary:manage:open"),
  MYTRIPS_EDIT_GUEST("mytrips:tripsummary:manage:editGuests"),

  // InFlight
  INFLIGHT_COMPONENT_BOARDING_PASS("home:inflight:boardingpass"),
  INFLIGHT_COMPONENT_ONBOARD_NETWORK("home:inflight:onboardnetwork"),
  INFLIGHT_COMPONENT_SERVICES("home:inflight:services"),
  INFLIGHT_COMPONENT_FOOD_MENU("home:inflight:foodmenu"),
  INFLIGHT_COMPONENT_TRACK_BAGGAGE("home:inflight:trackbaggage"),

  // Notifications
  NOTIFIATION_PORT_ANNOUNCEMENT("notification:announcement:port"),
  NOTIFICATION_CHECK_IN_OPEN("notification:checkin"),
  NOTIFICATION_BOARDING_OPEN("notification:boarding"),
  NOTIFICATION_FLIGHT_DELAYED("notification:delay"),
  NOTIFICATION_FLIGHT_CANCELLED("notification:cancelled"),

  /**
   * The four auto-add choices share one prefix. The two error choices add an error segment before
   * the action, so there are four segments here against three.
   */
  AUTOADD_VFF_YES("mytrips:autoaddvelocity:yes"),
  AUTOADD_VFF_NO("mytrips:autoaddvelocity:no"),
  AUTOADD_VFF_ERROR_RETRY("mytrips:autoaddvelocity:error:retry"),
  AUTOADD_VFF_ERROR_CANCEL("mytrips:autoaddvelocity:error:cancel"),

  GUEST_DETAILS_EDIT("mytrips:tripsummary:guestdetails:updatedetails:save"),
  MYTRIPS_OPEN_MANAGE_BOOKING("mytrips:tripsummary:manage:openMyb"),
  MYTRIPS_UPGRADE_WITH_POINTS("mytrips:tripsummary:upgrade:points"),
  MYTRIPS_UPGRADE_WITH_BID("mytrips:tripsummary:upgrade:bid"),
  MYTRIPS_REMOVE_CONTINUE("mytrips:tripsummary:ellipsismenu:removetrip:warning:continue"),
  MYTRIPS_REMOVE_CANCEL("mytrips:tripsummary:ellipsismenu:removetrip:warning:cancel"),

  SPECIALS_FILTER_LOCATION("specials:filter:location"),
  SPECIALS_FILTER_DATE("specials:filter:date"),
  SPECIALS_FILTER_SALETYPE("specials:filter:saletype"),
  SPECIALS_FILTER_TRAVELCLASS("specials:filter:travelclass"),
  SPECIALS_FILTER_POS("specials:filter:country"),

  VELOCITY_CLAIM_POINTS("profile:velocity:claimmissingpoints"),
  VELOCITY_LOGOUT_WARNING_CONTINUE("more:logoutwarning:continue"),
  VELOCITY_LOGOUT_WARNING_CANCEL("more:logoutwarning:cancel"),

  /**
   * The delete-account entry point sits under the more area. Its cancel and success outcomes on
   * the next lines sit under profile, so a flow that spans screens reports under two prefixes.
   */
  VELOCITY_DELETE_ACCOUNT("more:deleteaccount"),

  VELOCITY_DELETE_ACCOUNT_CANCEL("profile:delete-account:cancel"),
  VELOCITY_DELETE_ACCOUNT_SUCCESS("profile:delete-account:success"),

  INFLIGHT_BOTTOM_SHEET_OPEN("home:inflight:open"),

  FORCE_UPGRADE_CONTINUE("force-upgrade:continue"),
  PROMPT_UPDATE_CONTINUE("prompt-upgrade:continue"),
  PROMPT_UPDATE_CANCEL("prompt-upgrade:cancel"),

  SHARE_BOARDINGPASS("share-boarding-pass"),
  SEAT_CONFIRMED("confirmseats"),

  MSL_HOME("msl:home:enter"),
  MSL_TRIP_FIND("msl:trips:find"),
  MSL_TRIP_ENTER("msl:trips:enter"),
  MSL_SUBMIT_ERROR("msl:submiterror"),
  MSL_CLOSE("msl:close"),

  RATE_MY_FLIGHT("rmf:trips:rmfsurvey"),

  HOME_DISRUPT_FAQS_OPEN("home:flightcard:disruptfaqs:open"),
  MYTRIPS_DISRUPT_FAQS_OPEN("mytrips:tripsummary:tripdetail:flightcard:disruptfaqs:open"),

  /**
   * The segment inFlight here has a capital F, while the InFlight group above uses inflight. These
   * are different strings for any case-sensitive grouping of reports.
   */
  GO_TO_SETTINGS_CTA("home:inFlight:onboarding:settings"),
  NOT_NOW_CTA("home:inFlight:onboarding:cancel"),

  /**
   * The constant names and the last segments do not line up here. ACCEPTED reports staged and
   * CAROUSEL reports arrived, so search by string when tracing a reported event back to code.
   */
  NOTIFICATION_BAGGAGE_ACCEPTED("notification:baggage:staged"),
  NOTIFICATION_BAGGAGE_CAROUSEL("notification:baggage:arrived"),

  NOTIFICATION_BAGGAGE_DROP_OFF("notification:baggage:dropoff"),
  NOTIFICATION_BAGGAGE_AUDIT("notification:baggage:audit"),
  NOTIFICATION_BAGGAGE_MISHANDLED("notification:baggage:mishandled"),
  NOTIFICATION_BAGGAGE_UNHANDLED("notification:baggage:unhandled"),
  NOTIFICATION_BAGGAGE_ONWARD("notification:baggage:onward"),
  NOTIFICATION_BAGGAGE_LOADED("notification:baggage:loaded"),
  NOTIFICATION_BAGGAGE_OFFLOADED("notification:baggage:offloaded"),
  NOTIFICATION_BAGGAGE_MISHANDLED_CARD_DISMISS("notification:baggage:mishandled:dismiss"),
  NOTIFICATION_BAGGAGE_MISHANDLED_CARD_REPORT("notification:baggage:mishandled:report"),

  BAGGAGE_ONBOARDING_NEXT_PAGE("baggageonboarding:nextpage"),
  BAGGAGE_ONBOARDING_CLOSE("baggageonboarding:close"),
  BAGGAGE_ONBOARDING_ENABLE_NOTIFICATION("baggageonboarding:enablenotification"),
  BAGGAGE_ONBOARDING_DECLINE("baggageonboarding:decline"),
  BAGGAGE_ONBOARDING_OK("baggageonboarding:ok"),

  HOME_TRIPS_TRACK_BAGGAGE("home:trip:trackbaggage"),
  FEEDBACK_BAGGAGE_OPEN("baggage:feedback:open"),

  FEEDBACK_FLIGHT_READINESS_TOOL_OPEN("frt:feedback:open"),

  ONBOARDING_MAKE_NEXT("onboarding:make:next"),
  ONBOARDING_MANAGE_NEXT("onboarding:manage:next"),
  ONBOARDING_TRACK_NOTIFY("onboarding:track:notify"),
  ONBOARDING_TRACK_NEXT("onboarding:track:next"),
  ONBOARDING_READY_LOGIN("onboarding:ready:login"),
  ONBOARDING_READY_GUEST("onboarding:ready:guest"),

  SHORTCUT_BOOK_FLIGHT("shortcut:bookflights"),
  SHORTCUT_TRIPS("shortcut:trips"),
  SHORTCUT_SPECIALS("shortcut:specials"),
  SHORTCUT_ACCOUNT("shortcut:myaccount"),

  TRIP_DETAILS_MANAGE("trips:details:manage"),
  TRIP_DETAILS_JOURNEY_TAB("trips:details:journeyTab"),
  TRIP_DETAILS_BACK("trips:details:back"),
  TRIP_DETAILS_COLLAPSE("trips:details:collapse"),
  TRIP_DETAILS_EXPAND("trips:details:expand"),
  /**
   * The trip-detail flight card actions mirror the home flight card group. The only difference is
   * the trips:details:flightcard prefix, which keeps taps from the two screens apart in reports.
   */
  TRIP_DETAILS_SELECT_SEAT("trips:details:flightcard:selectSeat"),
  TRIP_DETAILS_BUSINESS_UPGRADE("trips:details:flightcard:businessUpgrade"),
  TRIP_DETAILS_FOOD_MENU("trips:details:flightcard:foodMenu"),
  TRIP_DETAILS_TRACK_BAGGAGE("trips:details:flightcard:trackBaggage"),
  TRIP_DETAILS_ONBOARD_NETWORK("trips:details:flightcard:onboardnetwork"),
  TRIP_DETAILS_ENTERTAINMENT("trips:details:flightcard:entertainment"),
  TRIP_DETAILS_BOARDINGPASS("trips:details:flightcard:boardingpass"),
  TRIP_DETAILS_CHECKIN("trips:details:flightcard:checkin"),
  TRIP_DETAILS_CHECK_IN_QR("trip:details:flightcard:checkinQR"),
  TRIP_DETAILS_PRIORITY_LIST("trips:details:flightcard:priorityList"),
  TRIP_DETAILS_GUESTS("trips:details:flightcard:guests"),
  TRIP_DETAILS_FLIGHT_DETAILS("trips:details:flightcard:flightDetails"),
  TRIP_DETAILS_REMAINING_CHECK_IN_GUESTS("trips:details:flightcard:checkInRemaining"),
  TRIP_DETAILS_PULL_TO_REFRESH("trips:details:pullToRefresh"),
  TRIP_DETAILS_FLIGHT_EXTRA_HOTELS("trips:details:hotels"),
  TRIP_DETAILS_FLIGHT_EXTRA_CAR_HIRE("trips:details:carhire"),
  TRIP_DETAILS_FLIGHT_EXTRA_TRAVEL_INSURANCE("trips:details:travelinsurance"),
  TRIP_DETAILS_FLIGHT_EXTRA_CLIMATE_ACTION("trips:details:climateaction"),

  GUESTS_EDIT("trips:guests:edit"),
  GUESTS_BACK("trips:guests:back"),
  GUESTS_SSR("trips:guests:ssr"),
  GUESTS_SSR_LEARN_MORE("trips:guests:ssr:learnMore"),
  GUESTS_SSR_DISMISS("trips:guests:ssr:dismiss"),
  TRIP_DETAILS_MANAGE_EDIT_TRIP("trips:details:manage:editTrip"),
  TRIP_DETAILS_MANAGE_DELETE_TRIP("trips:details:manage:deleteTrip"),
  TRIP_DETAILS_MANAGE_DISMISS("trips:details:manage:dismiss"),
  TRIP_DETAILS_UPGRADE_BID("trips:details:upgrade:bid"),
  TRIP_DETAILS_UPGRADE_POINTS_UPGRADE("trips:details:upgrade:pointsUpgrade"),
  TRIP_DETAILS_UPGRADE_DISMISS("trips:details:upgrade:dismiss"),
  TRIP_DETAILS_FLIGHT_DETAILS_DISMISS("trips:details:flightDetails:dismiss"),
  TRIP_DETAILS_PRIORITY_LIST_DISMISS("trips:details:priorityList:dismiss"),

  /**
   * This value differs from the value of FLIGHT_CARD_BAG_TRACKING only in the capital C of
   * flightCard. The two constants therefore report different strings.
   */
  HOME_FLIGHTCARD_TRACKBAGGAGE("home:flightCard:trackBaggage"),
  JOURNEY_FLIGHTCARD_TRACKBAGGAE("trips:journey:flightCard:trackBaggage"),

  BAG_ENTITLEMENT_BACK("bagEntitlement:back"),
  /**
   * This string is identical to the one on BAGGAGE_BUY_BAG further down. The reported text alone
   * cannot tell which of the two constants was used.
   */
  BAG_BUY_BAGGAGE_SELECT_CTA("baggage:buyBaggage:selectCTA"),

  BAGTRACKING_BACK("bagTracking:back"),
  BAGTRACKING_TRACK("bagTracking:track"),
  BAG_STATUS_CLOSE("bagStatus:close"),
  BAGTRACKING_BAGGAGE_INFO_TRACK("bagTracking:moreInfo"),
  BAGTRACKING_BAGGAGE_ALLOWANCE_TRACK("bagTracking:viewAllowance"),
  BAGTRACKING_NOTIFICATION_NUDGE_ENABLE("bagTracking:nudge:enable"),
  BAGTRACKING_NOTIFICATION_NUDGE_DISMISS("bagTracking:nudge:dismiss"),

  TRIPS_LIST_RETRIEVE_BOOKING("trips:findtrips"),

  TRIPS_LIST_VIEW_TRIP("trips:tripcard:viewtrip"),
  EMPTY_TRIPS_RETRIEVE_BOOKING("trips:empty:findtrips"),
  EMPTY_TRIPS_LOGIN("trips:empty:login"),
  TRIPS_BANNER_LOGIN("trips:banner:login"),
  TRIPS_LIST_PULL_TO_REFRESH("trips:tripsList:pullToRefresh"),

  PAST_TRIPS_BACK("pasttrips:back"),
  PAST_TRIPS_VIEW_TRIP("pasttrips:tripcard:viewtrip"),
  PAST_TRIPS_RETRIEVE_BOOKING("pasttrips:empty:findtrips"),
  PAST_TRIPS_LOGIN("pasttrips:empty:login"),

  CHANGE_APP_ICON("more:changeAppIcon"),
  APP_ICON_SELECTED("changeAppIcon:select"),

  APP_LINK_CHECK_IN("deeplink:checkin"),
  APP_LINK_RETRIEVE_BOOKING("deeplink:retrievebooking"),
  APP_LINK_NFS("deeplink:searchLanding"),

  SEATS_UPGRADE_BANNER("seats:upgradeBanner:buySeats"),

  /**
   * These flight-state constants use single camelCase words with no colon. They match none of the
   * area:action shapes of the event constants.
   */
  ONLINE_CHECK_IN("onlineCheckin"),
  CHECKED_IN("checkedIn"),
  BOARDING("boarding"),
  IN_FLIGHT("inFlight"),
  LANDED("landed"),
  CANCELLED("cancelled"),
  DELAYED("delayed"),
  PARTNER("partner"),
  PARTIAL_CHECK_IN("partialCheckin"),
  AIR_PORT_CHECK_IN("airportCheckin"),

  /**
   * These constants carry the same header close and retrieve meaning as the RETRIEVE_BOOKING group
   * above. Their strings sit under a different findTrip prefix, so the two groups report
   * separately.
   */
  RETRIEVE_BOOKING_HEADER_CLOSE("findTrip:header:close"),
  RETRIEVE_BOOKING_ACTION_RETRIEVE("findTrip:actions:retrieve"),
  ONBOARDING_NFS_FIRST_PAGE_NEXT("home:nfsob:intro"),
  ONBOARDING_NFS_GEO_LOCATION("home:nfsob:geolocation"),
  ONBOARDING_NFS_SECOND_PAGE_NEXT("home:nfsob:price"),
  ONBOARDING_NFS_SEARCH("home:nfsob:search"),
  ONBOARDING_NFS_CLOSE("home:nfsob:close"),

  BAG_TRACKING_CLOSE("bagTracking:header:close"),
  BAG_TRACKING_TRACK("bagTracking:actions:track"),
  BAG_TRACKING_CANCEL("bagTracking:actions:cancel"),
  BAG_TRACKING_UPDATE("baggage:updateTracking:selectCTA"),
  /**
   * This constant shares its exact string with BAG_BUY_BAGGAGE_SELECT_CTA. Both report as the same
   * event.
   */
  BAGGAGE_BUY_BAG("baggage:buyBaggage:selectCTA"),

  /**
   * In each product promo group, the third segment joins a sheet variant to ecox with an
   * underscore, as in ecox_checkedin. The last segment then names the button that was pressed.
   */
  ECONOMYX_PRODUCT_PROMO_CHECKED_IN_CLOSE("home:productPromoSheet:ecox_checkedin:close"),
  ECONOMYX_PRODUCT_PROMO_CHECKED_IN_OK("home:productPromoSheet:ecox_checkedin:ok"),
  ECONOMYX_PRODUCT_PROMO_CHECKED_IN_BOOK("home:productPromoSheet:ecox_checkedin:book"),

  ECONOMYX_PRODUCT_PROMO_HAS_ECON_X_CLOSE("home:productPromoSheet:ecox_hasecox:close"),
  ECONOMYX_PRODUCT_PROMO_HAS_ECON_X_OK("home:productPromoSheet:ecox_hasecox:ok"),
  ECONOMYX_PRODUCT_PROMO_HAS_ECON_X_BOOK("home:productPromoSheet:ecox_hasecox:book"),

  ECONOMYX_PRODUCT_PROMO_HAS_BUSINESS_CLOSE("home:productPromoSheet:ecox_hasbusiness:close"),
  ECONOMYX_PRODUCT_PROMO_HAS_BUSINESS_OK("home:productPromoSheet:ecox_hasbusiness:ok"),
  ECONOMYX_PRODUCT_PROMO_HAS_BUSINESS_BOOK("home:productPromoSheet:ecox_hasbusiness:book"),

  /**
   * The no-booking variant is the only promo group shown with four buttons. It adds retrieve and
   * learnMore to the close and book pair of the other variants.
   */
  ECONOMYX_PRODUCT_PROMO_NO_BOOKING_CLOSE("home:productPromoSheet:ecox_nobooking:close"),
  ECONOMYX_PRODUCT_PROMO_NO_BOOKING_RETRIEVE("home:productPromoSheet:ecox_nobooking:retrieve"),
  ECONOMYX_PRODUCT_PROMO_NO_BOOKING_LEARN_MORE("home:productPromoSheet:ecox_nobooking:learnMore"),
  ECONOMYX_PRODUCT_PROMO_NO_BOOKING_BOOK("home:productPromoSheet:ecox_nobooking:book"),

  ECONOMYX_PRODUCT_PROMO_SHEET_ELIGIBLE_CLOSE("home:productPromoSheet:ecox_eligible:close"),
  ECONOMYX_PRODUCT_PROMO_SHEET_ELIGIBLE_UPGRADE("home:productPromoSheet:ecox_eligible:upgrade"),
  /**
   * The semicolon ends the constant list. Kotlin requires it because the enum body goes on to
   * declare members after the constants.
   */
  ;

  /**
   * Implements TrackingAction by returning the stored string as it is, with no prefix added. For
   * example, LOGIN_START returns login:start.
   */
  override fun getTrackingValue(): String = value

  /**
   * The empty companion object gives the enum a target for extension functions and properties
   * declared on AnalyticsEvent.Companion. It holds no state of its own.
   */
  companion object
}
