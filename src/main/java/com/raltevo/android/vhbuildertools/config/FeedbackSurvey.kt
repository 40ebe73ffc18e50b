/*
 * Builds the in-app feedback survey link in two steps. createSurvey parses the fixed survey
 * address, passes it through addCctp with the values "more", "about" and "feedback", and wraps the
 * result in a DeepLinkUrlBuilder. prefillSurvey then appends device, app version, creation time,
 * member and Glassbox session values to that builder. Because it uses apply, it returns the same
 * builder instance it was given.
 */
package com.raltevo.android.vhbuildertools.config

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build

import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkUrlBuilder
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences

import java.time.ZonedDateTime

class FeedbackSurvey {

    companion object {

        fun createSurvey(): DeepLinkUrlBuilder {
            val uri = Uri.parse("https://feedback.airline.example/jfe/form/SV_PLACEHOLDER").addCctp(
                "more",
                "about",
                "feedback",
            )
            return DeepLinkUrlBuilder(uri)
        }

        /**
         * The lint suppression covers ZonedDateTime, a java.time class that lint flags on API
         * levels below 26.
         */
        @SuppressLint("NewApi")
        fun prefillSurvey(
            surveyUrl: DeepLinkUrlBuilder,
            appVersion: String,
            summary: ProfilePreferences.MemberPreferences,
        ): DeepLinkUrlBuilder = surveyUrl.apply {
            appendParam("devicePlatform", Build.MANUFACTURER)
            appendParam("deviceModel", Build.MODEL)
            appendParam("deviceOS", "Android")
            appendParam("deviceOSVersion", Build.VERSION.RELEASE)
            appendParam("appVersion", appVersion)
            appendDateParam("dateCreated", ZonedDateTime.now())
            appendParam("surname", summary.surname)
            appendParam("givenName", summary.givenName)
            appendParam("ffNumber", summary.velocityNumber)
            // tier passes the enum constant's name, or null when tierKindAtEnd is not set.
            appendParam("tier", summary.tierKindAtEnd?.name)
            appendParam("gbSessionID", Glassbox.getSessionId())
            appendParam("gbSessionReplayLink", Glassbox.generateSessionLink())
        }
    }

}
