/*
 * Builds the optional information banner for a flight card, but only for cancelled and
 * partner-operated flights; every other status returns null, so callers show no banner. Each
 * banner pairs a top string read from app resources with a bottom text taken from the flight data.
 * Its colours switch between dark and light variants. It keeps no state and uses the Context only
 * for the resource lookup.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import android.content.Context
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight.FlightInformationMessageViewData
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds

object FlightBannerMapper2 {

    fun createBanner(
        flightStatus: FlightStatus,
        flightData: FlightData,
        context: Context,
        isDarkMode: Boolean
    ): FlightInformationMessageViewData? {
        return when (flightStatus) {
            FlightStatus.CANCELLED -> {
                // A missing message becomes an empty bottom line rather than null, so the
                // cancelled banner still appears with only its top text.
                val text = flightData.flightInformationMessage ?: ""
                val iconText = context.resources.getString(ResourceIds.ic_vh_status_big)
                val iconTint = if (isDarkMode) ColorIds.tintDark else ColorIds.bannerIcon
                val textColor = if (isDarkMode) ColorIds.contentOnDark else ColorIds.cancelledBannerText

                FlightInformationMessageViewData(
                    topMessage = iconText,
                    bottomMessage = text,
                    topMessageColor = iconTint,
                    bottomMessageColor = textColor
                )
            }
            FlightStatus.PARTNER -> {
                val iconText =  context.resources.getString(ResourceIds.plane_status_text)
                // Prefers the operating carrier's name and falls back to the marketing carrier's
                // name.
                val text = flightData.operatingCarrierName ?: flightData.marketingCarrierName
                val iconTint = if (isDarkMode) ColorIds.tintDark else ColorIds.bannerIcon
                val textColor = if (isDarkMode) ColorIds.contentOnDark else ColorIds.partnerBannerText

                FlightInformationMessageViewData(
                    topMessage = iconText,
                    bottomMessage = text,
                    topMessageColor = iconTint,
                    bottomMessageColor = textColor
                )
            }
            else -> null
        }
    }
}
