/*
 * Declares how feature promotions are obtained, as a whole list or per version, through Result
 * callbacks, plus a record of seen versions that setHasSeen and clearHasSeen update.
 */
package com.telmebex.core.data.service.featurepromotion

import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion

interface FeaturePromotionService {
    fun fetchFeaturePromotions(completion: (Result<List<FeaturePromotion>>) -> Unit)
    fun fetchFeaturePromotionsForVersion(version: String, completion: (Result<FeaturePromotion>) -> Unit)
    fun fetchMostRecentPromotionsForVersion(version: String, completion: (Result<FeaturePromotion>) -> Unit)
    fun hasSeenPromotionsForVersion(version: String): Boolean
    fun setHasSeen(version: String)
    fun clearHasSeen(versions: List<String>)
}
