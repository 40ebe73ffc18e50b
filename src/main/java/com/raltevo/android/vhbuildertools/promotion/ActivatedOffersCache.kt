/*
 * Keeps activated promo offers as one Gson-serialized OfferCacheData under a single key in private
 * SharedPreferences. Every public call loads that document afresh, changes or filters its offer
 * list and, when something changed, writes the whole document back. activatePromo and
 * removeExpiredOffers both follow this load-change-save path, and getOffersForAccount reads the
 * same list.
 */
package com.raltevo.android.vhbuildertools.promotion

import android.content.Context
import androidx.core.content.edit
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.offers.OfferCacheData
import com.raltevo.android.vhbuildertools.offers.PromoOffer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class ActivatedOffersCache(context: Context, prefsName: String = DEFAULT_PREFS_NAME) {
    private val sharedPref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The expiry computed here is used only for a new offer; reactivating an existing code keeps
     * its stored expiry.
     */
    fun activatePromo(promoCode: String, campaignExpiry: String?, hashedAccountId: String?) {
        // Without a campaign expiry the offer is kept for 30 days
        val expiryMillis = parseExpiry(campaignExpiry) ?: (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30))
        val cache = loadCache()

        val existingOffers = cache.offers
        val updatedOffers =
            if (existingOffers.any { it.promoCode == promoCode }) {
                (
                    existingOffers.map { offer ->
                        if (offer.promoCode == promoCode && hashedAccountId != null && !offer.accountIds.contains(hashedAccountId)) {
                            offer.copy(accountIds = (offer.accountIds + hashedAccountId).toPersistentList())
                        } else {
                            offer
                        }
                    }
                ).toPersistentList()
            } else {
                (existingOffers + PromoOffer(promoCode, expiryMillis, persistentListOf(hashedAccountId))).toPersistentList()
            }

        saveCache(cache.copy(offers = updatedOffers))
    }

    fun getOffersForAccount(hashedAccountId: String?): List<PromoOffer> {
        return loadCache().offers.filter { it.accountIds.contains(hashedAccountId) }
    }

    fun removeExpiredOffers(): Boolean {
        val now = System.currentTimeMillis()
        val cache = loadCache()
        // An offer whose expiry equals the current time counts as expired.
        val filtered = cache.offers.filter { it.expiryMillis > now }.toPersistentList()
        // Storage is rewritten only when an offer was dropped; the result tells the caller whether
        // that happened.
        return if (filtered.size != cache.offers.size) {
            saveCache(cache.copy(offers = filtered))
            true
        } else {
            false
        }
    }

    fun loadCache(): OfferCacheData {
        val json = sharedPref.getString(CACHE_JSON_KEY, null) ?: return OfferCacheData()
        return try {
            gson.fromJson(json, OfferCacheData::class.java)!!
        } catch (e: JsonSyntaxException) {
            AppLogger.logError("Error parsing ActivationCache JSON", e)
            OfferCacheData()
        }
    }

    fun saveCache(cache: OfferCacheData) {
        val json = gson.toJson(cache)
        // commit = false applies the edit asynchronously, but the in-memory preferences change at
        // once, so a following loadCache sees it.
        sharedPref.edit(commit = false) { putString(CACHE_JSON_KEY, json) }
    }

    // Returns the end of the given ISO day in the system time zone, or null if it is missing or invalid
    fun parseExpiry(campaignExpiry: String?): Long? {
        try {
            if (campaignExpiry.isNullOrBlank()) return null
            // LocalTime.MAX keeps the offer valid through the whole local day; any parse failure
            // yields null, so activatePromo falls back to 30 days.
            val instant = LocalDate.parse(
                campaignExpiry,
                DateTimeFormatter.ISO_LOCAL_DATE,
            ).atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant()
            return instant.toEpochMilli()
        } catch (e: Exception) {
            return null
        }
    }

    private companion object {
        const val DEFAULT_PREFS_NAME = "ActivatedOffersPreferences"
        const val CACHE_JSON_KEY = "activatedOffers"
    }
}
