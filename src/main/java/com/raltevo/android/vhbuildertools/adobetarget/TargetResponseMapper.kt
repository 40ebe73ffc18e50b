/*
 * Converts a decoded Target JSON response into the ExperienceContent type each placement needs.
 * Each mapping method copies fields from AdobeTargetNetworkResponse. The outage mapper also turns
 * the level text into a Severity. The test-and-learn mapper keeps the raw reply string as well.
 * The private constructor leaves the companion's instance as the only way to get one; the class
 * has no fields.
 */
package com.raltevo.android.vhbuildertools.adobetarget

import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeTargetNetworkResponse
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.MBox
import com.raltevo.android.vhbuildertools.adobetarget2.Severity

internal class TargetResponseMapper private constructor() {

    /**
     * Copies every field one to one, with no checks or defaults.
     */
    fun toTrendingBanner(targetResponse: AdobeTargetNetworkResponse): ExperienceContent.AdobeTargetContent {
        return ExperienceContent.AdobeTargetContent(
                experienceName = targetResponse.experienceName,
                experienceType = targetResponse.experienceType,
                campaignId = targetResponse.campaignId,
                campaignDestination = targetResponse.campaignDestination,
                title = targetResponse.title,
                subtitle = targetResponse.subtitle,
                body = targetResponse.body,
                callToActionTitle = targetResponse.callToActionTitle,
                termsText = targetResponse.termsText,
                termsPath = targetResponse.termsPath,
                images = targetResponse.images,
                api = targetResponse.api,
                internalCampaignId = targetResponse.internalCampaignId,
                vamaInternalDestination = targetResponse.vamaInternalDestination,
                campaignExpiry = targetResponse.campaignExpiry
        )
    }

    /**
     * Keeps the raw reply text next to the parsed mBoxInfo, placement and experience, so the
     * consumer has both.
     */
    fun toTestAndLearn(targetResponse: AdobeTargetNetworkResponse, rawResponse: String): ExperienceContent.AdobeContentTestAndLearn {
        val mbox = with(targetResponse) {
            MBox(
                    rawResponse,
                    mBoxInfo,
                    placement,
                    experience
            )
        }
        return ExperienceContent.AdobeContentTestAndLearn(mbox)
    }

    /**
     * Only level is transformed; every other field passes through unchanged.
     */
    fun toOutageBanner(targetResponse: AdobeTargetNetworkResponse): ExperienceContent.AdobeOutageMessageContent {
        return ExperienceContent.AdobeOutageMessageContent(
            level = parseSeverity(targetResponse.level),
            heading = targetResponse.heading,
            type = targetResponse.type,
            message = targetResponse.message,
            targetUrl = targetResponse.targetUrl,
            enabled = targetResponse.enabled,
            key = targetResponse.key,
            openInNewWindow = targetResponse.openInNewWindow,
            loginOutage = targetResponse.loginOutage,
            bookingOutage = targetResponse.bookingOutage
        )
    }

    /**
     * Public only for tests; other code should treat it as private.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun parseSeverity(level: String): Severity {
        // Lowercasing first means "Minor" and "minor" match the same Severity, provided that
        // Severity's level string is itself lowercase. Text that matches none, including an empty
        // string, gives UNKNOWN instead of an error.
        val normalized = level.lowercase()
        return when (normalized) {
            Severity.MINOR.level -> Severity.MINOR
            Severity.MEDIUM.level -> Severity.MEDIUM
            Severity.MAJOR.level -> Severity.MAJOR
            else -> Severity.UNKNOWN
        }
    }

    companion object {
        /**
         * One shared instance; since the mapper holds no state, every caller can reuse it.
         */
        val instance = TargetResponseMapper()
    }
}
