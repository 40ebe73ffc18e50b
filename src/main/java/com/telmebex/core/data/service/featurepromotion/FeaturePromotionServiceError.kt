/*
 * Errors that promotion lookups return inside a failed Result; the version-bearing cases put the
 * version both in the message and in version.
 */
package com.telmebex.core.data.service.featurepromotion

sealed class FeaturePromotionServiceError(message: String?, val version: String? = null): Throwable(message) {
    /**
     * Errors of this family are equal when their messages match, so two
     * NoPromotionsForVersion("2.0") instances are equal; version is never compared itself.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is FeaturePromotionServiceError) {
            super.equals(other)
        } else {
            other.message == message
        }
    }
    class General: FeaturePromotionServiceError("Unknown error occurred.")
    class LocalPayloadNotPresent: FeaturePromotionServiceError("No local data present and API support not available.")
    class NoPromotionsForVersion(version: String): FeaturePromotionServiceError("No promotions to display for version $version.", version)
    class AlreadyViewedError(version: String): FeaturePromotionServiceError("The promotions for version $version have already been viewed.", version)
    class PayloadMalformed: FeaturePromotionServiceError("The resolved or fetched payload has an invalid format.")

}
