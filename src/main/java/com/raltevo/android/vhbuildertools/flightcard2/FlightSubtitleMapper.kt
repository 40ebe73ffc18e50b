/*
 * Produces the counter check-in countdown line for ON_TIME or DELAYED flights that are not checked
 * in, when online check-in is not allowed or its close time has passed. Every other case returns
 * null. The countdown targets the time derived from counterCheckinCloseMinutes, not the online
 * close time.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import android.content.Context
import com.raltevo.android.vhbuildertools.flight.FlightCheckInMessageViewData
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.time.ZonedDateTime

public object FlightSubtitleMapper {

    public fun buildFlightSubtitle(
        flightStatus: FlightStatus,
        flightData: FlightData,
        isDarkMode: Boolean,
        context: Context
    ): FlightCheckInMessageViewData? {
        // CANCELLED, IN_FLIGHT, LANDED and any status without a branch, such as PARTNER, get no
        // subtitle.
        when(flightStatus) {
            FlightStatus.CANCELLED -> {return null}
            FlightStatus.IN_FLIGHT -> {return null}
            FlightStatus.LANDED -> {return null}

            FlightStatus.ON_TIME,
            FlightStatus.DELAYED -> {

                if(flightData.isCheckedIn) {
                    return null
                } else {
                    // webCheckinCloseTime only decides whether the subtitle shows;
                    // finalCheckinCloseTime is what the countdown counts down to.
                    val webCheckinCloseTime = FlightMapper.getTimeBeforeDeparture(
                        flightData.departureScheduledDateTime,
                        flightData.departureTimezone,
                        flightData.onlineCheckinCloseMinutes.toLong()
                    )
                    val finalCheckinCloseTime = FlightMapper.getTimeBeforeDeparture(
                        flightData.departureScheduledDateTime,
                        flightData.departureTimezone,
                        flightData.counterCheckinCloseMinutes.toLong()
                    )

                    // Equivalent to "online not allowed, or online close time passed". This is the
                    // exact negation of FlightBannerMapper's check-in banner test, so an unchecked
                    // ON_TIME or DELAYED flight gets either that banner or this subtitle, apart
                    // from each reading the clock separately. For example, online allowed with a
                    // 09:00 close and now at 09:30 gives a subtitle.
                    if(
                        (flightData.onlineCheckinCheckinAllowed &&
                        webCheckinCloseTime.isBefore(ZonedDateTime.now())) ||
                        !flightData.onlineCheckinCheckinAllowed
                    ) {

                        // In light mode keyColor uses mutedTextLight, unlike the
                        // secondaryTextLight that FlightCardMapper uses for keys.
                        return FlightCheckInMessageViewData(
                            checkInCloseTime = FlightMapper.getCheckInCountdown(
                                finalCheckinCloseTime,
                                context.resources
                            ),
                            keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.mutedTextLight,
                            valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight
                        )
                    } else {
                        return null
                    }
                }
            }

            else -> {return null}
        }
    }
}
