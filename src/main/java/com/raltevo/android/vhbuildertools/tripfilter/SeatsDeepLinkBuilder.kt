package com.raltevo.android.vhbuildertools.tripfilter

import android.net.Uri
import com.raltevo.android.vhbuildertools.adobecontent.AdobeContentCardDisplayModel
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent.AdobeContentTestAndLearn
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import java.util.concurrent.CancellationException

/**
 * Builds the deep link and banner data for the Seats banner.
 *
 * ## Deep link strategy
 * The Adobe CTA destination is a base URL. We append `pnr`, `lastName`, and `channel`
 * to identify the booking, then use [addCctp] to append the CCTP tracking parameters.
 */
object SeatsDeepLinkBuilder {

    private fun buildSeatsUri(
        baseUrl: String,
        pnr: String,
        lastName: String,
        channel: String = TrackingKey.MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL.trackingValue,
    ): Uri? {
        // The parameters are joined with "&", which assumes the base URL already carries a query
        // string; values are inserted without encoding.
        val uriString = baseUrl +
                "&pnr=$pnr" +
                "&lastName=$lastName" +
                "&channel=$channel"
        // Parsing then rebuilding yields a Uri that addCctp can extend with its tracking
        // parameters.
        val buildString = UriParser.parse(uriString)?.buildUpon()?.build()
        return buildString?.addCctp(
            "seats",
            "upgradeBanner",
            "buySeats",
        )
    }

    /**
     * Extracts Seats banner data from an Adobe Target response (e.g. test-and-learn mbox).
     *
     * @param adobeContent The Adobe Target content to read the experience from.
     * @param pnr The trip's PNR, appended as a query param to the deep link.
     * @param lastName The passenger's last name, appended as a query param to the deep link.
     * @return A [AdobeContentCardDisplayModel] ready to render, or `null` if the content is not
     * test-and-learn content or contains no experience.
     */
    fun buildBannerData(
        adobeContent: ExperienceContent,
        pnr: String,
        lastName: String,
    ): AdobeContentCardDisplayModel? = when (adobeContent) {
        is AdobeContentTestAndLearn -> {
            val data = adobeContent.mBox.experience
            data?.let {
                // A failure while building the deep link leaves the CTA URL as "null"
                val uriResult = try {
                    // A missing CTA destination gives a successful null rather than a failure.
                    Result.success(data.properties.cta?.destination?.let { buildSeatsUri(it, pnr, lastName) })
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so coroutine cancellation still propagates through
                    // this catch-all.
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // Both a failed build and a missing destination become the string "null" here,
                // since toString is called on the nullable value.
                val ctaUrl = uriResult.getOrNull().toString()
                // Title, body and terms are URI-encoded before display; a missing image path
                // becomes an empty string.
                AdobeContentCardDisplayModel(
                    title = UriParser.encode(data.properties.title).toString(),
                    bodyText = UriParser.encode(data.properties.bodyText).toString(),
                    ctaText = data.properties.cta?.text,
                    ctaUrl = ctaUrl,
                    termsText = UriParser.encode(data.properties.terms?.text).toString(),
                    backgroundImagePath = data.properties.image?.path ?: "",
                )
            }
        }
        else -> null
    }
}
