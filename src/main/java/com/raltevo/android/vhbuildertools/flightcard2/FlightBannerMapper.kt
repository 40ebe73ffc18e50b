/*
 * Chooses the call-to-action banner text for a flight card from its FlightStatus, check-in state
 * and online check-in timing, or returns null when no banner applies. Only ON_TIME, DELAYED and
 * LANDED can produce a banner, and every banner uses the same bannerText colour pair chosen by
 * isDarkMode.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import android.content.Context
import com.raltevo.android.vhbuildertools.flight.FlightCallToActionViewData
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.time.ZonedDateTime

public object FlightBannerMapper {

    /**
     * Reads the clock on each call, so the same inputs can stop producing a check-in banner once
     * the close time passes.
     */
    public fun buildFlightBanner(
        flightStatus: FlightStatus,
        flightData: FlightData,
        context: Context,
        isDarkMode: Boolean
    ): FlightCallToActionViewData? {
        // Statuses without their own branch, such as PARTNER, fall to the else branch and get no
        // banner.
        when(flightStatus) {
            FlightStatus.CANCELLED -> {
                return null
            }
            FlightStatus.IN_FLIGHT -> {
                return null
            }
            FlightStatus.ON_TIME,
            FlightStatus.DELAYED -> {
                // Being checked in takes priority over any timing, so a checked-in flight shows
                // checkedInBanner even after online check-in has closed.
                if(flightData.isCheckedIn) {
                    return FlightCallToActionViewData(
                        context.resources.getString(ResourceIds.checkedInBanner),
                        if (isDarkMode) ColorIds.bannerTextDark else ColorIds.bannerTextLight
                    )
                } else if (
                    !FlightMapper.getTimeBeforeDeparture(
                        flightData.departureScheduledDateTime,
                        flightData.departureTimezone,
                        flightData.onlineCheckinCloseMinutes.toLong()
                    ).isBefore(ZonedDateTime.now()) &&
                    flightData.onlineCheckinCheckinAllowed
                ) {

                    // Reached only when the passenger is not checked in, online check-in is
                    // allowed, and the time getTimeBeforeDeparture returns for
                    // onlineCheckinCloseMinutes is not earlier than now. For example, a result of
                    // 09:00 with now at 08:30 gives a banner, while now at 09:01 falls to the null
                    // branch. isBefore compares instants, so the system zone used by
                    // ZonedDateTime.now() does not affect the result.
                    return FlightCallToActionViewData(

                        if (flightData.partialCheckin) {
                            // Partially checked in
                            context.resources.getString(ResourceIds.partialCheckinBanner)
                        } else {
                            // partialCheckin only picks the text; the colours are the same either
                            // way.
                            context.resources.getString(ResourceIds.checkinBanner)
                        },
                        if (isDarkMode) ColorIds.bannerTextDark else ColorIds.bannerTextLight
                    )
                } else {
                    //Checkin closed
                    return null
                }
            }
            // Landed flights always get landedBanner, whatever the check-in flags say.
            FlightStatus.LANDED -> {
                return FlightCallToActionViewData(
                    context.resources.getString(ResourceIds.landedBanner),
                    if (isDarkMode) ColorIds.bannerTextDark else ColorIds.bannerTextLight
                )
            }
            else -> {return null}
        }
    }
}
