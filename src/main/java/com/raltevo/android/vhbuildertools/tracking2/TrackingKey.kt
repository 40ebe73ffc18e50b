/*
 * Maps each analytics key or fixed value used in tracking to the string sent for it, held in
 * trackingValue. Entries are of two kinds: data keys written as dotted or plain property names,
 * and preset values such as channels, campaign ids and URL tags that are sent under some key.
 * Several entries share a string, so the value alone does not identify the entry.
 */
package com.raltevo.android.vhbuildertools.tracking2

enum class TrackingKey(val trackingValue: String) {
    KEY_DATA_CHANNEL("channel"),

    KEY_DISRUPT_FLIGHT_STATUS("Flight.status"),

    VAA_UPGRADEBUSINESS("vaa-upgradebusiness-app-android"),
    MSL_HOMEPAGE_APP_TILE_URL_ICMP("va:dig:vaapp:app_hp_tile:msl_2022:na"),
    MSL_ICMP_ID("campaign.internalCampaignId"),
    MSL_CMP_ID("campaign.campaignId"),

    KEY_INFLIGHT_COMPONENT_ONBOARD_NETWORK_STATE("onboardNetworkState"),

    MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL("vaa-manage-app-android"),

    MSL_ENTRY_FORM_SEAT("booking.seatNumbers"),
    MSL_ENTRY_FORM_FLIGHT("booking.departureDates"),

    URL_CHECKIN("exampleair:androidapp:check-in"),
    URL_DASHBOARD_CHECK_IN("exampleair:androidapp:dashboard:check-in"),
    BOOK_URL_ICMP("exampleair:androidapp:book-flights"),
    /**
     * Unlike the other entries, this value starts with a question mark, so it takes the form of a
     * query string rather than a bare id.
     */
    LOGIN_ICMP_ID("?icmpid=va:dig:vaapp:joinvff:Welcome_abroad:join"),
    /**
     * Same string as BOOK_URL_ICMP, so the two constants emit identical output.
     */
    SPECIALS_URL_ICMP("exampleair:androidapp:book-flights"),
    HOME_SPECIALS_DESTINATION("home.recommend.specialsCard.destination"),
    HOME_SPECIALS_CABIN("home.recommend.specialsCard.cabin"),
    HOME_SPECIALS_FAREBRAND("home.recommend.specialsCard.fareBrand"),
    HOME_SPECIALS_TRIPTYPE("home.recommend.specialsCard.tripType"),
    HOME_SPECIALS_STARTDATE("home.recommend.specialsCard.startDate"),
    HOME_SPECIALS_ENDDATE("home.recommend.specialsCard.endDate"),
    HOME_SPECIALS_FROMPRICE("home.recommend.specialsCard.fromPrice"),
    HOME_SPECIALS_BOOKBYDATE("home.recommend.specialsCard.bookByDate"),

    HOME_RECOMMENDED_PROMO_HEADING("home.recommend.productPromoCard.heading"),
    HOME_RECOMMENDED_PROMO_BODY("home.recommend.productPromoCard.body"),

    KEY_APP_ICON("action.selectedOption"),
    APP_ICON_ORIGINAL("original"),
    APP_ICON_PRIDE("pride"),

    KEY_NOTIFICATION_EVENT("notification.event"),
    NOTIFICATION_STATIONCODE_ARRIVING("stationCode.arriving"),
    NOTIFICATION_STATIONCODE_DEPARTING("stationCode.departing"),

    /**
     * Differs from KEY_NOTIFICATION_EVENT only by its frt_ prefix, so the two events are sent
     * under separate keys.
     */
    KEY_FRT_NOTIFICATION_EVENT("frt_notification.event"),

    NFS_DOMESTIC_MULTI_CITY_CCTP("vaapp:and:domMultiCity:searchLanding:domMultiCity"),

    NFS_INFANTS_CCTP("vaapp:and:infants:searchReview:infants"),
    NFS_CHILDREN_CCTP("vaapp:and:children:searchReview:children"),
    NATIVE_FLIGHT_SEARCH_CCTP("vaapp:and:letsfly:searchReview:letsfly"),

    BUY_EXTRA_BAGS_ICMPID("va:dig:vaapp:bag_page:App_AO:Oct24"),

    BAG_TRACKING_PAX_COUNT("bagTracking.paxCount"),

    PROMOTION_ACTIVE("promo.active"),

    FLIGHT_EXTRA_HOTELS_ICMPID("va:anc:vaapp:trips_bookhotels:trips_ao:na"),
    FLIGHT_EXTRA_HOTELS_CCTP("vaapp:android:trips:hotels:bookHotels"),
    FLIGHT_EXTRA_CLIMATE_ACTION_ICMPID("va:anc:vaapp:trips_bookclimateaction:trips_ao:na"),
    FLIGHT_EXTRA_CLIMATE_ACTION_CCTP("vaapp:android:trips:climateaction:addOnClimateAction"),
    /**
     * Same string as MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL, so the two cannot be told apart once
     * sent.
     */
    FLIGHT_EXTRA_CLIMATE_ACTION_CHANNEL("vaa-manage-app-android"),
    FLIGHT_EXTRA_CAR_HIRE_ICMPID("va:anc:vaapp:trips_bookcarhire:trips_ao:na"),
    FLIGHT_EXTRA_CAR_HIRE_CCTP("vaapp:android:trips:carhire:bookCarHire"),
}
