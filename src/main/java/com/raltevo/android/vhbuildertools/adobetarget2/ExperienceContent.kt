/*
 * Models the kinds of targeted content that Gson parses from JSON, as subtypes of one sealed
 * class. Each @c annotation is Gson's SerializedName under a short alias, and it names the JSON
 * key for the field.
 */
package com.raltevo.android.vhbuildertools.adobetarget2

import com.google.gson.annotations.SerializedName as c

sealed class ExperienceContent {

    /**
     * Only the experience name and type, each with an empty-string default.
     */
    data class AdobeContentDefault(
        @c("experienceName")
        val experienceName: String = "",
        @c("experienceType")
        val experienceType: String = "",
    ) : ExperienceContent()

    data class AdobeContentTestAndLearn(
        val mBox: MBox
    ) : ExperienceContent()

    /**
     * Gson matches an enum by its constant name unless the constants carry SerializedName, so
     * level expects "MINOR" rather than "minor".
     */
    data class AdobeOutageMessageContent(
        @c("level")
        val level: Severity = Severity.MINOR,
        @c("heading")
        val heading: String = "",
        @c("type")
        val type: String = "",
        @c("message")
        val message: String = "",
        @c("targetURL")
        val targetUrl: String = "",
        @c("enabled")
        val enabled: Boolean = false,
        @c("key")
        val key: String? = null,
        @c("openInNewWindow")
        val openInNewWindow: Boolean? = false,
        @c("loginOutage")
        val loginOutage: Boolean? = false,
        @c("bookingOutage")
        val bookingOutage: Boolean? = false,
    ) : ExperienceContent()

    /**
     * Several JSON keys differ from the Kotlin names: bodyText becomes body, ctaText becomes
     * callToActionTitle and imagesV2 becomes images.
     */
    data class AdobeTargetContent (
        @c("experienceName")
        val experienceName: String,
        @c("experienceType")
        val experienceType: String,
        @c("campaignId")
        val campaignId: String,
        @c("campaignDestination")
        val campaignDestination: String?,
        @c("title")
        val title: String?,
        @c("subtitle")
        val subtitle: String?,
        @c("bodyText")
        val body: String?,
        @c("ctaText")
        val callToActionTitle: String?,
        @c("termsText")
        val termsText: String?,
        @c("termsPath")
        val termsPath: String?,
        @c("imagesV2")
        val images: List<String>?,
        @c("api")
        val api: Api?,
        @c("internalCampaignId")
        val internalCampaignId: String?,
        @c("vamaInternalDestination")
        val vamaInternalDestination: String?,
        @c("campaignExpiry")
        val campaignExpiry: String?
    ) : ExperienceContent()
}
