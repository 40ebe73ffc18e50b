/*
 * Lists the screens and dialogs reported to analytics, each bound to the page name it sends. That
 * name is exposed only through the TrackingState interface, so any screen can be passed wherever a
 * TrackingState is expected. Names mostly use colons to nest a sub-page under its parent, as in a
 * trip summary followed by its guest details and then their update step. Some entries share or
 * nearly share a name, so the sent string does not always identify one constant.
 */
package com.raltevo.android.vhbuildertools.tracking2

import com.raltevo.android.vhbuildertools.tracking.TrackingState

@Suppress("EnumEntryName")
enum class TrackingScreen(private val trackingValue: String) : TrackingState {
    HOME("home:legacy"),
    HOME_VIEW("home"),
    BOOK("book"),
    MORE("more"),
    CLEAR_DATA("more:cleardata"),
    CONTACT("contact"),
    BOARDINGPASS("boardingpass"),
    PAX_SCREEN("SelectPax"),

    /**
     * Differs from RETRIEVE_BOOKING's value only in letter case, so the two emit distinct strings.
     */
    MYTRIPS_RETRIEVE("findtrip"),

    MYTRIPS_UPCOMING("tripslegacy"),

    MYTRIPS_PAST("pasttripslegacy"),

    NOTIFICATION("notification"),

    AUTOADD_VFF("mytrips:autoaddvelocity"),
    AUTOADD_VFF_ERROR("mytrips:autoaddvelocity:error"),
    GUEST_DETAILS("mytrips:tripsummary:guestdetails"),
    GUEST_UPDATES("mytrips:tripsummary:guestdetails:updatedetails"),
    MYTRIPS_VFFDEEPLINK("mytrips:vffdeeplink"),


    SPECIALS("specials"),
    ALERT_UPGRADE("upgradealert"),

    INVALID_LOGIN("invalid-login-state"),
    LOGIN("login"),

    SEAT_SELECTION("seatsrequest"),
    LOGIN_REFRESH_TOKEN_EXPIRED("login:log-in-expired-dialog"),
    LOGIN_REFRESH_TOKEN_UNKNOWN_ERROR("login:unable-to-refresh-token-dialog"),

    BAGGAGE_ONBOARDING_INTRO("baggageonboarding:intro"),
    BAGGAGE_ONBOARDING_REASON("baggageonboarding:reason"),
    BAGGAGE_ONBOARDING_PREENABLED("baggageonboarding:preenabled"),
    FEEDBACK_BAGGAGE("home:baggage"),

    PAGE_ONBOARDING_MAKE("onboarding:make"),
    PAGE_ONBOARDING_MANAGE("onboarding:manage"),
    PAGE_ONBOARDING_TRACK("onboarding:track"),
    PAGE_ONBOARDING_READY("onboarding:ready"),
    PAGE_ONBOARDING_NFS("onboarding:nfs"),
    SHORTCUT("shortcut"),

    TRIP_DETAILS("trips:details"),
    GUESTS("trips:guests"),
    SCREEN_JOURNEY_FLIGHTCARD("Journey"),
    SCREEN_BAG_ENTITLEMENT("BagEntitlement"),
    SCREEN_BAGTRACKING("BagTracking"),
    BAG_STATUS("BagStatus"),

    /**
     * This and the next entry send the same value, so analytics cannot tell them apart by name.
     */
    INFLIGHT_BOTTOM_SHEET("home:inflight"),
    INFLIGHT_COMPONENT_HOME_INFLIGHT("home:inflight"),
    INFLIGHT_NETWORK_MODAL("home:inFlight:onboarding"),

    MSL_ONBOARDING("msl:onboarding"),
    MSL_SUCCESS("msl:success"),
    MSL_NO_ELIGIBLE_FLIGHT("msl:trips:noeligibleflights"),
    MSL_TRIP_INELIGIBLE("msl:trips:ineligible"),
    MSL_TRIP_SELECTOR("msl:trips"),
    MSL_PASSENGER_SELECTOR("msl:passengerselecton"),
    MSL_ENTRY_FORM("msl:entryform"),

    MYTRIPS_SUMMARY("mytrips:tripsummary"),
    MYTRIPS_ELLIPSISMENU_REMOVETRIP_WARNING("mytrips:tripsummary:ellipsismenu:removetrip:warning"),

    VELOCITY_ACCOUNT("profile:velocity"),
    VELOCITY_TRANSACTION_HISTORY("profile:velocity:activityhistory"),
    VELOCITY_DIGITAL_CARD("profile:digitalcard"),
    VELOCITY_THE_CLUB("profile:theclub"),
    VELOCITY_LOGOUT_WARNING("more:logoutwarning"),

    TRIPS_LIST("trips"),

    PAST_TRIPS("pasttrips"),

    CHANGE_APP_ICON("more:changeAppIcon"),

    DEEPLINK("deeplink"),

    NATIVE_FLIGHT_SEARCH("nativeFlightSearch"),

    LIVE_ACTIVITIES("liveActivities"),

    /**
     * This and the next entry use dots as separators instead of the colons used elsewhere.
     */
    HOME_FEEDBACK_FLIGHT_READINESS_TOOL("home.frt"),
    HOME_FESTIVE("home.festiveState"),
    RETRIEVE_BOOKING("findTrip"),
    BAGGAGE("baggage"),

    ECONOMYX_PRODUCT_PROMO_SHEET_CHECKED_IN("home:productPromoSheet:ecox_checkedin"),
    ECONOMYX_PRODUCT_PROMO_SHEET_HAS_ECON_X("home:productPromoSheet:ecox_hasecox"),
    ECONOMYX_PRODUCT_PROMO_SHEET_HAS_BUSINESS("home:productPromoSheet:ecox_hasbusiness"),
    ECONOMYX_PRODUCT_PROMO_SHEET_NO_BOOKING("home:productPromoSheet:ecox_nobooking"),
    ECONOMYX_PRODUCT_PROMO_SHEET_ELIGIBLE("home:productPromoSheet:ecox_eligible"),
    /**
     * The semicolon ends the entry list so that the member function below can follow.
     */
    GOOGLE_INSTALL_REFERRER("campaign.googleInstallReferrer");

    /**
     * Outside the enum, the private value is readable only through this TrackingState method.
     */
    override fun getTrackingValue(): String = trackingValue
}
