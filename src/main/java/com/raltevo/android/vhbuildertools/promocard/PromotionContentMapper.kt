/*
 * Turns Target experience content into a ContentCard and builds the user properties sent with
 * Target requests. createContent adds tracking parameters to the campaign destination, strips HTML
 * from text fields and picks an image by screen width. It then returns an API-backed card or a
 * web-view card, chosen by the content's API settings and a feature flag. buildUserProperties
 * hashes the velocity number and lists active promo codes from the promotion repository.
 */
package com.raltevo.android.vhbuildertools.promocard

import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.offers.PromoOffer
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.removeHTMLTags
import com.raltevo.android.vhbuildertools.config.FlightImageHelper.ImageResolution
import com.raltevo.android.vhbuildertools.utils.Sha256Hasher
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import java.util.concurrent.CancellationException

@StabilityInferred(parameters = 1)
internal object PromotionContentMapper {

    /**
     * Always returns the same three keys; a missing velocity number or tier becomes an empty
     * string rather than a dropped key.
     */
    fun buildUserProperties(
        profileStatus: ProfilePreferences.StatusPreferences,
        promotionCacheRepository: PromotionRepository,
    ): Map<String, String> {
        val velocityIdHashed =
            profileStatus.velocityNumber
                ?.let { Sha256Hasher.hash(input = it) }.orEmpty()
        // The hashed id also keys the offer lookup, and it is empty when there is no velocity
        // number. Promo codes are joined with commas: offers "A" and "B" give "A,B", and no offers
        // give an empty string.
        return hashMapOf(
            "user.velocityIdHashed" to velocityIdHashed,
            "user.velocityTier"
                    to (profileStatus.tierKind?.analyticsName ?: ""),
            TrackingKey.PROMOTION_ACTIVE.trackingValue
                    to promotionCacheRepository.getOffersForAccount(velocityIdHashed)
                .joinToString(",") { offer -> extractText(offer) },
        )
    }

    /**
     * Accepts null content, which produces a web-view card with empty text, null links and an
     * empty image URL.
     */
    fun createContent(
        adobeTargetContent: ExperienceContent.AdobeTargetContent?,
        resources: Resources,
        featureFlagService: FeatureFlagService2
    ): ContentCard {
        // A missing or unbuildable destination ends up as null
        val accountActionTrackerCode = (try {
            val updatedUrl = adobeTargetContent?.campaignDestination?.let { Uri.parse(it) }
                ?.addCctp(
                    featureName = "recommended",
                    screenName = "trending",
                    cta = "view",
                )

            Result.success(updatedUrl)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown rather than turned into a null destination, so it still
            // propagates to the caller.
            throw exception
        } catch (exception: Throwable) {
            // Any other error from parsing or tagging is swallowed, and the destination becomes
            // null.
            Result.failure(exception)
        }).getOrNull()?.toString()

        // The == true checks treat a null api or a null flag value as false. Enabled true, apiName
        // "velocity-promo" and flag true give the API card; the same content with the flag off
        // falls back to the web-view card.
        return if (adobeTargetContent?.api?.enabled == true &&
            adobeTargetContent.api.apiName == "velocity-promo" &&
            featureFlagService.value(FeatureFlag.BooleanFlag.VelocityPromo) == true
        ) {
            ContentCard.ApiContentCard(
                title = adobeTargetContent.title.orEmpty().removeHTMLTags().toString(),
                subtitle = adobeTargetContent.subtitle.orEmpty().removeHTMLTags().toString(),
                ctaText = adobeTargetContent.callToActionTitle,
                termsText = adobeTargetContent.termsText.orEmpty().removeHTMLTags().toString(),
                imageUrl = getImageUrl(resources, adobeTargetContent.images),
                enabled = adobeTargetContent.api.enabled,
                apiName = adobeTargetContent.api.apiName,
                offerId = adobeTargetContent.api.code,
                provider = adobeTargetContent.api.provider,
                internalCampaignId = adobeTargetContent.internalCampaignId,
                termsLink = adobeTargetContent.termsPath,
                internalDestination = adobeTargetContent.vamaInternalDestination,
                campaignDestination = accountActionTrackerCode,
                campaignExpiry = adobeTargetContent.campaignExpiry,
            )
        } else {
            ContentCard.WebViewContentCard(
                campaignDestination = accountActionTrackerCode,
                title = adobeTargetContent?.title.orEmpty().removeHTMLTags().toString(),
                subtitle = adobeTargetContent?.subtitle.orEmpty().removeHTMLTags().toString(),
                ctaText = adobeTargetContent?.callToActionTitle,
                termsText = adobeTargetContent?.termsText.orEmpty().removeHTMLTags().toString(),
                imageUrl = getImageUrl(resources, adobeTargetContent?.images),
                termsLink = adobeTargetContent?.termsPath,
            )
        }
    }

    /**
     * Uses the ordinal of the resolution bucket for the screen width as an index into images, so
     * the image list must follow the ImageResolution declaration order.
     */
    private fun getImageUrl(resources: Resources, images: List<String>?): String {
        // With ordinal 2 and only two images this gives null, and so an empty URL, instead of an
        // out-of-range error.
        val imageIndex = ImageResolution
            .forWidth(resources.displayMetrics.widthPixels)
            .ordinal
            .takeIf { it < (images?.size ?: 0) }

        imageIndex?.also {
            AppLogger.d(
                PromotionContentMapper::class.java.simpleName,
                "===== getImageUrl index: $it width ${resources.displayMetrics.widthPixels}"
            )
        }

        return imageIndex?.let { images?.get(it) }.orEmpty()
    }

    private fun extractText(offer: PromoOffer): CharSequence {
        return offer.promoCode
    }
}
