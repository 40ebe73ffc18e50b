/*
 * Each placement pairs an enum constant with the string key that identifies that slot.
 */
package com.raltevo.android.vhbuildertools.adobetarget2

enum class Placement(val key: String) {

    HOME_TRENDING_BANNER_MAIN("homeTrendingBannerMain"),
    HOME_SCREEN_TAKEOVER("homeScreenTakeover"),
    BOOK_BANNER("bookBanner"),
    HOME_OUTAGE_BANNER_MAIN("homeOutageBannerMain"),
    TEST_AND_LEARN_MBOX("test_and_learn_mbox"),
}
