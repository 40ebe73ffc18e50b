/*
 * Gson model of the feed, in which sales holds the list and the nested classes describe one sale,
 * its travel periods and each period's fare brand. Both time checks default now to
 * System.currentTimeMillis divided by 1000, so they compare in seconds, the same unit as the
 * feed's times.
 */
package com.raltevo.android.vhbuildertools.specials

import com.google.gson.annotations.SerializedName

/**
 * The specials feed: the sales on offer, each with its route, cabin, prices, inclusions and travel periods.
 * Times are epoch seconds.
 */
data class SpecialsResponse(
    @SerializedName("sales") val sales: List<SpecialsResponseItem> = emptyList()
) {
    /**
     * One sale. Most fields are nullable, but type and fromPrice are declared non-null. isOnSale
     * treats the start as inclusive and the end as exclusive. Example with saleStart 100 and
     * saleEndTime 200: now 100 and now 199 are on sale, now 200 is not, and with saleEndTime null
     * any now from 100 on is. saleEnd is a String and plays no part in the check.
     */
    data class SpecialsResponseItem(
        @SerializedName("id") val id: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String,
        @SerializedName("category") val category: String?,
        @SerializedName("direction") val direction: String?,
        @SerializedName("originCode") val originCode: String?,
        @SerializedName("originName") val originName: String?,
        @SerializedName("destinationCode") val destinationCode: String?,
        @SerializedName("destinationName") val destinationName: String?,
        @SerializedName("connectionCode") val connectionCode: String?,
        @SerializedName("connectionNames") val connectionNames: String?,
        @SerializedName("posRegion") val posRegion: String?,
        @SerializedName("cabin") val cabin: CabinClass?,
        @SerializedName("fromPrice") val fromPrice: Int,
        @SerializedName("originalPrice") val originalPrice: Int?,
        @SerializedName("childPrice") val childPrice: Int?,
        @SerializedName("companionPrice") val companionPrice: Int?,
        @SerializedName("priceSort") val priceSort: Int?,
        @SerializedName("displayedDiscount") val displayedDiscount: Boolean?,
        @SerializedName("promoCode") val promoCode: String?,
        @SerializedName("advancePurchase") val advancePurchase: Boolean?,
        @SerializedName("happyHour") val happyHour: Boolean?,
        @SerializedName("baggage") val baggage: Boolean?,
        @SerializedName("beverage") val beverage: Boolean?,
        @SerializedName("food") val food: Boolean?,
        @SerializedName("refreshment") val refreshment: Boolean?,
        @SerializedName("seat") val seat: Boolean?,
        @SerializedName("entertain") val entertain: Boolean?,
        @SerializedName("saleStart") val saleStart: Long?,
        @SerializedName("saleEndTime") val saleEndTime: Long?,
        @SerializedName("saleEnd") val saleEnd: String?,
        @SerializedName("travelPeriods") val travelPeriods: List<TravelPeriodItem>?,
    ) {
        /** The sale has started and not yet ended; a missing bound leaves that side open. */
        fun isOnSale(now: Long = System.currentTimeMillis() / 1000): Boolean =
            (saleStart == null || saleStart <= now) && (saleEndTime == null || now < saleEndTime)
    }

    /**
     * A period in which one may travel, with its own prices and fare brand. isCurrent ignores
     * startDate, so a period that has not begun yet still counts as current. Example with endDate
     * 500: now 300 is current, now 500 is not.
     */
    data class TravelPeriodItem(
        @SerializedName("startDate") val startDate: Long?,
        @SerializedName("endDate") val endDate: Long?,
        @SerializedName("fromPrice") val fromPrice: Int?,
        @SerializedName("originalPrice") val originalPrice: Int?,
        @SerializedName("fareBrand") val fareBrand: FareBrand?,
    ) {
        /** One can still travel in the period: it has not ended (a period without an end never does). */
        fun isCurrent(now: Long = System.currentTimeMillis() / 1000): Boolean = endDate == null || now < endDate
    }

    /**
     * Both fields are nullable, so a brand may arrive with only a code or only a name.
     */
    data class FareBrand(
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: String?,
    )
}
