/*
 * Serves feature promotions from a JSON raw resource parsed once at construction, and keeps viewed
 * versions as a string set in SharedPreferences. The fetch methods read only the parsed
 * FeaturePromotionResponse and call their completion synchronously before returning, with a
 * FeaturePromotionServiceError when nothing fits. The three seen-state methods share one
 * preferences file and key, and each write copies the stored set, edits the copy and commits it.
 */
package com.telmebex.core.data.service.featurepromotion

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RawRes
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotionResponse
import java.io.BufferedReader
import java.io.InputStreamReader

@Instrumented
open class LocalFeaturePromotionService(
    context: Context,
    @RawRes localResourceId: Int
) : FeaturePromotionService {

    private var sharedPreference : SharedPreferences? = null
    /**
     * Starts empty and is replaced in init; it stays empty when parsing yields null.
     */
    private var featurePromotionData : FeaturePromotionResponse = FeaturePromotionResponse()

    companion object {
        const val PROMOTION_VERSIONS_KEY = "com.telmebex.featurePromotions.viewedVersions"
        const val TAG = "LOCAL_FEATURE_PROMOTION_SERVICE"
    }

    init {
        sharedPreference = context.getSharedPreferences(PROMOTION_VERSIONS_KEY, Context.MODE_PRIVATE)
        val gson = Gson()
        val iStream = context.resources.openRawResource(localResourceId)
        val reader = BufferedReader(InputStreamReader(iStream, Charsets.UTF_8))
        // Parsing goes through the instrumentation wrapper, and a null result falls back to an
        // empty response.
        featurePromotionData = GsonInstrumentation.fromJson(gson,
            reader,
            FeaturePromotionResponse::class.java)
            ?: FeaturePromotionResponse()
    }

    override fun clearHasSeen(versions: List<String>) {
        val preference = sharedPreference ?: return
        // A copy is needed because SharedPreferences does not allow changes to the set returned by
        // getStringSet; versions that are not stored are simply ignored by removeAll.
        val existingVersions = HashSet(preference.getStringSet(PROMOTION_VERSIONS_KEY, HashSet()))
        existingVersions.removeAll(versions.toSet())
        preference.edit().apply {
            putStringSet(PROMOTION_VERSIONS_KEY, existingVersions)
            // commit writes synchronously on the calling thread before returning.
            commit()
        }
    }

    override fun fetchFeaturePromotions(completion: (Result<List<FeaturePromotion>>) -> Unit) {
        // An empty promotions list is treated like a missing payload and reported as
        // LocalPayloadNotPresent.
        val promos = featurePromotionData.promotions.takeIf { it.isNotEmpty() }
        when (promos) {
            null -> completion(Result.failure(FeaturePromotionServiceError.LocalPayloadNotPresent()))
            else -> completion(Result.success(promos))
        }
    }

    override fun fetchFeaturePromotionsForVersion(
        version: String,
        completion: (Result<FeaturePromotion>) -> Unit
    ) {
        // Version strings must match exactly, so "2.0" does not find "2.0.0"; with duplicates the
        // first listed entry wins.
        val promoForVersion = featurePromotionData.promotions.firstOrNull {
            it.version == version
        }

        when (promoForVersion) {
            null -> completion(Result.failure(FeaturePromotionServiceError.NoPromotionsForVersion(version)))
            else -> completion(Result.success(promoForVersion))
        }
    }

    override fun fetchMostRecentPromotionsForVersion(
        version: String,
        completion: (Result<FeaturePromotion>) -> Unit
    ) {
        // Versions are compared as versions (PromotionVersion), not as strings. Promotions
        // above the requested version are dropped and the highest remaining one is chosen. For
        // example, with 1.0, 2.0 and 3.0 and a request for 2.5, this picks 2.0.
        val promo = featurePromotionData.promotions.filter {
            PromotionVersion(it.version) <= PromotionVersion(version)
        }.sortedByDescending {
            PromotionVersion(it.version)
        }.firstOrNull()

        // When there are no promotions, or every one is above the request, the failure is
        // LocalPayloadNotPresent rather than NoPromotionsForVersion.
        when (promo) {
           null ->  completion(Result.failure(FeaturePromotionServiceError.LocalPayloadNotPresent()))
           else -> completion(Result.success(promo))
        }
    }

    override fun hasSeenPromotionsForVersion(version: String): Boolean {
        val existingVersions = sharedPreference?.getStringSet(PROMOTION_VERSIONS_KEY, HashSet())
        val viewedVersions = existingVersions?.let { HashSet(it)}
        // A missing or empty stored set means nothing has been seen, so the result is false.
        return !viewedVersions.isNullOrEmpty() && viewedVersions.contains(version)
    }

    override fun setHasSeen(version: String) {
        sharedPreference?.let { preference ->
            val existingVersions = HashSet(preference.getStringSet(PROMOTION_VERSIONS_KEY, HashSet()))
            existingVersions.add(version)

            preference.edit().apply {
                putStringSet(PROMOTION_VERSIONS_KEY, existingVersions)
                commit()
            }
        }
    }
}
