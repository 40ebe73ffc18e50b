package com.raltevo.android.vhbuildertools.adobetarget2

import com.google.gson.annotations.SerializedName as c

/**
 * Network response for an Adobe Target experience
 *
 * @property experienceName Experience name
 * @property experienceType Experience type
 * @property campaignId Campaign id
 * @property campaignDestination Destination for the banner/campaign
 * @property title Title text for promo box
 * @property subtitle Subtitle text
 * @property body Body text
 * @property callToActionTitle Call to action text for promo box
 * @property termsText Terms & Conditions text
 * @property termsPath Terms & Conditions path
 * @property images Images (version 2)
 * @property level Alert level
 * @property heading Alert heading
 * @property type Alert type
 * @property message Alert message
 * @property targetUrl Alert target URL
 * @property enabled Indicates if the campaign is enabled or not
 * @property key Key of the campaign
 * @property openInNewWindow If set to true, opens in a new window
 * @property loginOutage Flags a login outage
 * @property bookingOutage Flags a booking outage
 * @property mBoxInfo mboxInfo object in the response
 * @property placement placement object in the response
 * @property experience experience object in the response
 * @property api api object in the response
 */
data class AdobeTargetNetworkResponse(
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
    @c("level")
    val level: String,
    @c("heading")
    val heading: String,
    @c("type")
    val type: String,
    @c("message")
    val message: String,
    @c("targetURL")
    val targetUrl: String,
    @c("enabled")
    val enabled: Boolean,
    @c("key")
    val key: String?,
    @c("openInNewWindow")
    val openInNewWindow: Boolean?,
    @c("loginOutage")
    val loginOutage: Boolean?,
    @c("bookingOutage")
    val bookingOutage: Boolean?,
    @c("mboxInfo")
    val mBoxInfo: MBox.MBoxInfo?,
    @c("placement")
    val placement: MBox.Placement?,
    @c("experience")
    val experience: MBox.Experience?,
    @c("api")
    val api: Api?,
    @c("internalCampaignId")
    val internalCampaignId: String?,
    @c("vamaInternalDestination")
    val vamaInternalDestination: String?,
    @c("campaignExpiry")
    val campaignExpiry: String?
)
