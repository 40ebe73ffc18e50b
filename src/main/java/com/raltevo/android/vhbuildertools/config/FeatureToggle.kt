package com.raltevo.android.vhbuildertools.config

/**
 * Keys used to query feature toggles.
 *
 * The [toggleKey] string is the key under which each toggle is looked up.
 */
enum class FeatureToggle(val toggleKey: String) {
    /**
     * Each toggle is looked up by its toggleKey, so a constant can be renamed freely but changing
     * a key string changes which toggle is read.
     */
    MSL("MSL"),
    MSL_LAST_MONTH("MSLLastMonth"),
    MSL_LITE_JOIN_BYPASS("MSLLiteJoinBypass"),
    HIDE_LOGIN_ENTRY_POINTS("hideLoginEntryPoints"),
    RATE_MY_FLIGHT("rateMyFlight"),
    APP_FEEDBACK("appFeedback"),
    DOMESTIC_BAGGAGE_TRACKING("domesticBaggageTracking"),
    INTERNATIONAL_BAGGAGE_TRACKING("internationalBaggageTracking"),
    VELOCITY_BRAND_REFRESH("velocityBrandRefresh"),
    LOGIN_SIGN_UP_BANNER("loginAndSignUpBanner"),
}
