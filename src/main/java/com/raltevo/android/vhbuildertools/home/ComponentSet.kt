/*
 * Defines four fixed, ordered lists of home components for different trip stages. Each object
 * starts from the same five entries returned by defaultComponents and appends the other six
 * non-UNKNOWN types. Every list therefore holds eleven entries with no duplicates, and the lists
 * differ only in the order of that tail.
 */
package com.raltevo.android.vhbuildertools.home

sealed interface ComponentSet {
    val components: List<BannerType>

    /**
     * An interface default method, so each object can call it while initializing its own
     * components value; editing it changes the head of all four lists.
     */
    fun defaultComponents(): List<BannerType> = listOf(
        BannerType.LOGIN,
        BannerType.OUTAGE,
        BannerType.OS_SUNSET_BANNER,
        BannerType.MISSING_BAGGAGE,
        BannerType.COUNTDOWN_BANNER,
    )

    data object Default : ComponentSet {
        override val components: List<BannerType> = defaultComponents() + listOf(
            BannerType.RECENT,
            BannerType.BOOK,
            BannerType.BAGGAGE_TRACKING,
            BannerType.JOURNEY_TRACKER,
            BannerType.UPCOMING,
            BannerType.RECOMMENDED,
        )
    }

    data object PostCheckIn : ComponentSet {
        /**
         * Same tail as Default except that UPCOMING moves to the front of it.
         */
        override val components: List<BannerType> = defaultComponents() + listOf(
            BannerType.UPCOMING,
            BannerType.RECENT,
            BannerType.BOOK,
            BannerType.BAGGAGE_TRACKING,
            BannerType.JOURNEY_TRACKER,
            BannerType.RECOMMENDED,
        )
    }

    data object Within2Weeks : ComponentSet {
        /**
         * Unlike Default, UPCOMING comes after RECOMMENDED at the very end.
         */
        override val components: List<BannerType> = defaultComponents() + listOf(
            BannerType.RECENT,
            BannerType.BOOK,
            BannerType.BAGGAGE_TRACKING,
            BannerType.JOURNEY_TRACKER,
            BannerType.RECOMMENDED, BannerType.UPCOMING
        )
    }

    data object CheckIn : ComponentSet {
        /**
         * RECOMMENDED moves ahead of BOOK, BAGGAGE_TRACKING and JOURNEY_TRACKER.
         */
        override val components: List<BannerType> = defaultComponents() + listOf(
            BannerType.UPCOMING,
            BannerType.RECENT,
            BannerType.RECOMMENDED,
            BannerType.BOOK,
            BannerType.BAGGAGE_TRACKING,
            BannerType.JOURNEY_TRACKER,
        )
    }
}
