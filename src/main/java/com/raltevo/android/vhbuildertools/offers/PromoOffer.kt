package com.raltevo.android.vhbuildertools.offers

/**
 * An offer the member activated on this device: its code, the time it expires and the hashed
 * account ids it was activated for (a null id when no member was known).
 */
data class PromoOffer(
    val promoCode: String,
    val expiryMillis: Long,
    val accountIds: List<String?>,
)

/** What ActivatedOffersCache stores as JSON in its preferences. */
data class OfferCacheData(
    val offers: List<PromoOffer> = emptyList(),
)
