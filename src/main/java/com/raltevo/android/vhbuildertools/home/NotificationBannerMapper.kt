/*
 * Turns a targeting experience payload into countdown banner state for the home screen. toBanner
 * returns null unless the content is a test-and-learn experience with properties, a countdown and
 * an end time that parses and lies in the future. Missing title text, subtitle and image fall back
 * to empty strings.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent.AdobeContentTestAndLearn
import com.raltevo.android.vhbuildertools.adobetarget2.MBox
import com.raltevo.android.vhbuildertools.banner2.CountDownBannerState
import androidx.core.net.toUri
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import java.time.ZonedDateTime

object NotificationBannerMapper {

    private fun isFutureDate(endDateTime: String): Boolean {
        // An unparseable end time counts as past, so the banner is dropped instead of the call
        // failing; an end time equal to now also fails isAfter.
        return try {
            ZonedDateTime.parse(endDateTime).isAfter(ZonedDateTime.now())
        } catch (e: Exception) {
            false
        }
    }

    private fun buildCountdownUrl(cta: MBox.Experience.Properties.Cta): String? {
        // Passes the destination through addCctp with fixed feature, screen and cta labels, then
        // appends the cta's icmpid as a query parameter.
        val builder = cta.destination
            .toUri()
            .addCctp(
                featureName = "countdownPromoBanner",
                screenName = "home",
                cta = "view"
            )
            .buildUpon()

        return builder?.appendQueryParameter("icmpid", cta.icmpid)?.toString()
    }

    fun toBanner(content: ExperienceContent): CountDownBannerState? {
        val testAndLearn = content as? AdobeContentTestAndLearn ?: return null
        val properties = testAndLearn.mBox.experience?.properties ?: return null
        val countdown = properties.countdown ?: return null

        val endDate = countdown.endDateTime ?: return null

        if (!isFutureDate(endDate)) return null

        // Without a cta the banner is still built, with a null link.
        val bannerUrl = properties.cta?.let { cta -> buildCountdownUrl(cta) }

        return CountDownBannerState(
            countDownIcon = DrawableIds.countdownIcon,
            countDownTitle = countdown.text ?: "",
            countDownEndDate = endDate,
            bannerTitle = properties.title,
            bannerSubTitle = properties.bodyText ?: "",
            bannerLink = bannerUrl,
            bannerBackgroundUrl = properties.image?.path ?: ""
        )
    }
}
