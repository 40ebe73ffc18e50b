/*
 * Supplies promotion cards by asking the Target service for the home trending banner placement.
 * The request carries user properties that PromotionContentMapper builds from the profile status
 * and the cached promotion offers. The service answers through a callback, and onAdobeResult turns
 * that answer into either a ContentCard success or a remotely logged failure for the caller's
 * completion handler.
 */
package com.raltevo.android.vhbuildertools.promocard

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.adobetarget.TargetService
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.Placement
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository

/**
 * Fetches promotion content from Adobe Target.
 *
 * Uses [PromotionContentMapper] to resolve images, build the ContentCard,
 * and construct user properties for Target requests.
 */
@StabilityInferred(parameters = 0)
internal class AdobePromotionContentSource(
    private val adobeExperienceService: TargetService,
    private val remoteLogger: RemoteLogger,
    private val resources: Resources,
    private val featureFlagService: FeatureFlagService2,
    private val profileStatus: ProfilePreferences.StatusPreferences,
    private val promotionCacheRepository: PromotionRepository
) : PromotionContentSource {

    private val contentMapper = PromotionContentMapper

    /**
     * Returns as soon as the request is handed to the service; the outcome arrives later through
     * completionHandler. User properties are rebuilt on every call, so they reflect the profile
     * and offer cache at request time.
     */
    override fun fetchContent(completionHandler: (Result<ContentCard>) -> Unit) {
        adobeExperienceService.fetchTarget(
            targetType = Placement.HOME_TRENDING_BANNER_MAIN,
            targetId = Placement.HOME_TRENDING_BANNER_MAIN.key,
            additionalParameters = contentMapper.buildUserProperties(
                profileStatus,
                promotionCacheRepository
            )
        ) { result -> onAdobeResult(completionHandler, result) }
    }

    private fun onAdobeResult(
        completionHandler: (Result<ContentCard>) -> Unit,
        result: Result<ExperienceContent>
    ) {
        // Content that is not Target content (the default when no experience is served) goes to the failure branch.
        val result = result.mapCatching { it as ExperienceContent.AdobeTargetContent }
        // Only one of the success and failure branches runs, because the Result holds either a
        // value or an exception.
        result.onSuccess { content ->
            content as ExperienceContent.AdobeTargetContent
            // The image choice depends on the current screen width from resources, and the card
            // type depends on the feature flag, both read when the callback runs.
            val contentCard = contentMapper.createContent(content, resources, featureFlagService)
            completionHandler(Result.success<ContentCard>(contentCard))
        }

        // Failures are logged remotely and handed on to the caller
        result.onFailure { exception ->
            remoteLogger.log(
                LogData.ErrorLogData(
                    AdobePromotionContentSource::class.java.simpleName, exception
                )
            )
            completionHandler(Result.failure<ContentCard>(exception))
        }
    }
}
