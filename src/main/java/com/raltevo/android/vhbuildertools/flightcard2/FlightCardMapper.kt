/*
 * Builds the terminal, gate, boarding-time and check-in-countdown details shown on a flight card
 * for each FlightStatus, or returns null for a cancelled flight. The online check-in countdown is
 * worked out once, up front, through FlightMapper helpers. It is attached only to ON_TIME and
 * DELAYED flights that are not checked in. Landed and in-flight flights show arrival data, every
 * other status shows departure data, and DELAYED swaps the boarding-time colour to the delayed
 * pair.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import android.content.Context
import com.raltevo.android.vhbuildertools.flight.FlightBoardingDetailsViewData
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.time.ZonedDateTime

public object FlightCardMapper {

    /**
     * Reads the clock, so whether a countdown appears depends on when this is called. context
     * supplies the Resources used for formatting.
     */
    public fun buildFlightCard(
        flightStatus: FlightStatus,
        flightData: FlightData,
        isDarkMode: Boolean,
        context: Context,
    ): FlightBoardingDetailsViewData? {
        // Computed for every status, including those that return without using it, so
        // getTimeBeforeDeparture runs before the status is examined.
        val webCheckinCloseTime = FlightMapper.getTimeBeforeDeparture(
            flightData.departureScheduledDateTime,
            flightData.departureTimezone,
            flightData.onlineCheckinCloseMinutes.toLong()
        )

        // The countdown is null once the close time has passed. For example, a close time of 10:00
        // with now at 10:05 makes isBefore true, giving null. At exactly the close time it is
        // still computed. A null here is passed into the view data as it is.
        val checkInCountdown = if (webCheckinCloseTime.isBefore(ZonedDateTime.now())) {
            null
        } else {
            FlightMapper.getCheckInCountdown(webCheckinCloseTime, context.resources)
        }

        // There is no else branch, so a value added to FlightStatus needs its own case here.
        when (flightStatus) {
            FlightStatus.CANCELLED -> {
                return null
            }

            // Landed flights put the arrival gate in gate, while in-flight flights put it in
            // arrivingAtGate. Neither case has a boarding time or countdown.
            FlightStatus.LANDED -> {
                return FlightBoardingDetailsViewData(
                    terminal = flightData.arrivalTerminal,
                    gate = flightData.arrivalGate,
                    boardingTimeColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                    keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.secondaryTextLight,
                    valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight
                )
            }

            FlightStatus.IN_FLIGHT -> {
                return FlightBoardingDetailsViewData(
                    terminal = flightData.arrivalTerminal,
                    boardingTimeColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                    keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.secondaryTextLight,
                    valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                    arrivingAtGate = flightData.arrivalGate
                )
            }

            // Both ON_TIME cases show departure terminal, gate and formatted boarding time in the
            // primary colours. Only the not-checked-in case adds the countdown, which may itself
            // be null.
            FlightStatus.ON_TIME -> {
                if (flightData.isCheckedIn) {
                    return FlightBoardingDetailsViewData(
                        terminal = flightData.departureTerminal,
                        gate = flightData.departureGate,
                        boardingTime = FlightMapper.formatBoardingTime(
                            flightData.departureBoardingTime,
                            flightData.departureTimezone,
                            context.resources
                        ),
                        boardingTimeColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                        keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.secondaryTextLight,
                        valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight
                    )
                } else {
                    // Identical to the checked-in case apart from onlineCheckInCloseTime.
                    return FlightBoardingDetailsViewData(
                        terminal = flightData.departureTerminal,
                        gate = flightData.departureGate,
                        boardingTime = FlightMapper.formatBoardingTime(
                            flightData.departureBoardingTime,
                            flightData.departureTimezone,
                            context.resources
                        ),
                        boardingTimeColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                        keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.secondaryTextLight,
                        valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                        onlineCheckInCloseTime = checkInCountdown
                    )
                }
            }

            // Partner flights show only the departure terminal and gate, with no boarding time or
            // countdown, whatever the check-in state.
            FlightStatus.PARTNER -> {
                return FlightBoardingDetailsViewData(
                    terminal = flightData.departureTerminal,
                    gate = flightData.departureGate,
                    boardingTimeColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                    keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.secondaryTextLight,
                    valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight
                )
            }

            // Delayed flights colour the boarding time with the delayed pair in both cases, while
            // keys and values keep the usual colours.
            FlightStatus.DELAYED -> {

                if (flightData.isCheckedIn) {
                    return FlightBoardingDetailsViewData(
                        terminal = flightData.departureTerminal,
                        gate = flightData.departureGate,
                        boardingTime = FlightMapper.formatBoardingTime(
                            flightData.departureBoardingTime,
                            flightData.departureTimezone,
                            context.resources
                        ),
                        boardingTimeColor = if (isDarkMode) ColorIds.delayedTextDark else ColorIds.delayedTextLight,
                        keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.secondaryTextLight,
                        valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight
                    )
                } else {
                    // A delayed flight that is not checked in shows neither gate nor boarding
                    // time, only the terminal and the countdown, which is null once the online
                    // close time has passed.
                    return FlightBoardingDetailsViewData(
                        terminal = flightData.departureTerminal,
                        boardingTimeColor = if (isDarkMode) ColorIds.delayedTextDark else ColorIds.delayedTextLight,
                        keyColor = if (isDarkMode) ColorIds.secondaryTextDark else ColorIds.secondaryTextLight,
                        valueColor = if (isDarkMode) ColorIds.primaryTextDark else ColorIds.primaryTextLight,
                        onlineCheckInCloseTime = checkInCountdown
                    )
                }
            }
        }
    }
}
