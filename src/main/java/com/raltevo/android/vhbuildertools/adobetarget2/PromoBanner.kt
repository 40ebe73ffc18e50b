/*
 * Defines a closed set of banner placements, each a singleton carrying a production and a
 * development identifier, with two checks a caller can query: isEnabled and isEligible. isEnabled
 * is false unless overridden, and isEligible accepts any parameter map unless overridden. Of the
 * eleven objects, only YourTripEconomyX and YourTripExtraBag override both, so only they can
 * report enabled. Only those two inspect the parameters, each by handing the map to a separate
 * eligibility class.
 */
package com.raltevo.android.vhbuildertools.adobetarget2

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.eligibility.BaggageEligibility
import com.raltevo.android.vhbuildertools.eligibility.SeatEligibility

@StabilityInferred(parameters = 1)
sealed class PromoBanner private constructor(
    val productionId: String,
    private val developmentId: String
) {

    /**
     * Copied from productionId at construction, so it always equals productionId whatever
     * developmentId holds.
     */
    val trackingId = productionId

    /**
     * Defaults to false, so a placement stays off unless its object overrides this.
     */
    open fun isEnabled(): Boolean = false

    /**
     * The default ignores the map and returns true, even when the map is empty, so it never rules
     * out a placement that does not override it.
     */
    open fun isEligible(
        parameters: Map<String, String?>
    ): Boolean = true

    @StabilityInferred(parameters = 1)
    data object LoungePassPromo : PromoBanner(
        productionId = "product_promo_banner_lounge_1",
        developmentId = "product_promo_banner_lounge_1_dev"
    )

    @StabilityInferred(parameters = 1)
    data object LiteFareBanner : PromoBanner(
        productionId = "standard_banner_lite_1",
        developmentId = "standard_banner_lite_1_dev"
    )

    @StabilityInferred(parameters = 1)
    data object UpdateFlightCardListItem : PromoBanner(
        productionId = "update_flight_card_list_item_1",
        developmentId = "update_flight_card_list_item_1_dev"
    )

    @StabilityInferred(parameters = 1)
    data object LiteFarePromo : PromoBanner(
        productionId = "update_flight_card_list_item_2",
        developmentId = "update_flight_card_list_item_2_dev"
    )

    @StabilityInferred(parameters = 1)
    data object EconomyXSeatPromo : PromoBanner(
        productionId = "product_promo_banner_seat_1",
        developmentId = "product_promo_banner_seat_1_dev"
    )

    @StabilityInferred(parameters = 1)
    data object UpgradeBannerPromo : PromoBanner(
        productionId = "product_promo_banner_upgrade_1",
        developmentId = "product_promo_banner_upgrade_1_dev"
    )

    @StabilityInferred(parameters = 1)
    data object FlightExtras : PromoBanner(
        productionId = "update_trip_card_footer_1",
        developmentId = "update_trip_card_footer_1_dev"
    )

    @StabilityInferred(parameters = 1)
    data object ChipForPerks : PromoBanner(
        productionId = "update_flight_card_list_item_3",
        developmentId = "update_flight_card_list_item_3_dev"
    )

    @StabilityInferred(parameters = 1)
    data object HappyHourCountDownBanner : PromoBanner(
        productionId = "countdown_promo_banner_happyhour_1",
        developmentId = "countdown_promo_banner_happyhour_1_dev"
    )

    @StabilityInferred(parameters = 1)
    data object YourTripEconomyX : PromoBanner(
        productionId = "product_promo_banner_ecox_1",
        developmentId = "product_promo_banner_ecox_1_dev"
    ) {

        override fun isEnabled(): Boolean = true

        // Builds a new SeatEligibility from the map on every call and returns its isEligible
        // result unchanged.
        override fun isEligible(
            parameters: Map<String, String?>
        ): Boolean = SeatEligibility(parameters).isEligible()
    }

    @StabilityInferred(parameters = 1)
    data object YourTripExtraBag : PromoBanner(
        productionId = "product_promo_banner_bags_1",
        developmentId = "product_promo_banner_bags_1_dev"
    ) {

        override fun isEnabled(): Boolean = true

        /**
         * Builds a new BaggageEligibility from the map on every call and returns its
         * isBaggageEligible result unchanged.
         */
        override fun isEligible(
            parameters: Map<String, String?>
        ): Boolean = BaggageEligibility(parameters).isBaggageEligible()
    }
}
