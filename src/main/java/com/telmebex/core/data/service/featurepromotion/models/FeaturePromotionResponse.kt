/*
 * Wraps the promotions array; when that key is absent the list stays empty.
 */
package com.telmebex.core.data.service.featurepromotion.models

class FeaturePromotionResponse {
    val promotions: List<FeaturePromotion> = emptyList()
}
