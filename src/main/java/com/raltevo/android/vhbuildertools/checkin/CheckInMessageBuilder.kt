/*
 * Builds the optional check-in disclosure text for one itinerary's flight card, or null when no
 * text applies. buildCheckInMessage first rules out finished trips, then derives the online
 * check-in window from the scheduled departure and the onlineCheckIn frame. QR itineraries with QR
 * check-in enabled go through buildCheckInWindowText. Other itineraries choose between closed,
 * unaccompanied-minor, carrier and opens/closes-at strings. Every time check compares against
 * ZonedDateTime.now() at call time, so the result changes as the clock moves.
 */
package com.raltevo.android.vhbuildertools.checkin

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.bindings.weekdayLongYearFormatter
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZonedDateTime

class CheckInMessageBuilder {
	fun buildCheckInMessage(
        itinerary: Trip.Itinerary,
        resources: Resources,
        isPartnerAirline: Boolean,
        isQRCheckInEnabled: Boolean
    ): FlightCardDisplayModel.CheckInDisclosure? {
        val isCheckedIn = ItineraryStatusHelper.allCheckedIn(itinerary.passengers)
        val isOnBoard = ItineraryStatusHelper.allOnBoard(itinerary.passengers)
        val isArrived = ItineraryStatusHelper.hasArrived(itinerary)
        val isQRItinerary = itinerary.qrCheckIn
        //a qr itinerary only gets the qr check-in message while qr check-in is enabled
        val showQRCheckIn = isQRItinerary && isQRCheckInEnabled
        // Any one of these three flags returns null before any window is worked out.
        return if (isCheckedIn || isOnBoard || isArrived) null else {
            val isUnaccompaniedMinor = itinerary.ssrs.any { it == Trip.Extra.UNACCOMPANIED_MINOR }
            // The windows are always computed from the scheduled date, even on the QR path; only
            // buildCheckInWindowText's own departure checks use the estimated date.
            val segmentsFirstDepartureTime = itinerary.departure.schedule.scheduledDate
            val departureFrame = itinerary.onlineCheckIn
            // Example: scheduled 14:00 with a window closing 60 minutes before gives a close time
            // of 13:00. Check-in closes `open` minutes before departure and opens `close` minutes
            // before it (the bounds of the online check-in window).
            val departureWindowClose = departureFrame?.let { segmentsFirstDepartureTime.minusMinutes(it.open.toLong()) }
            // Example: scheduled 14:00 with a close of 1440 gives an open time of 14:00 the day
            // before. Both window times stay null when the itinerary has no onlineCheckIn frame.
            val departureWindowOpen = departureFrame?.let { segmentsFirstDepartureTime.minusMinutes(it.close.toLong()) }
            // Without a frame, the scheduled departure serves as the closing instant for the
            // closed check below.
            val checkInWindowDate = departureWindowClose ?: segmentsFirstDepartureTime
            // On the QR path, a null from buildCheckInWindowText returns null from the whole
            // method, so no disclosure is built.
            val disclosureText = if (showQRCheckIn) buildCheckInWindowText(itinerary, departureWindowOpen, departureWindowClose, isUnaccompaniedMinor, resources) ?: return null
            else {
                // Partner airlines outside the online check-in window get no message, and this
                // check runs before the closed and minor checks.
                if(isPartnerAirline && !ItineraryStatusHelper.isInOnlineCheckInWindow(itinerary, itinerary.onlineCheckIn) ) return null
                // Example: a close time of 13:00 with now at 13:30 gives the closed text, which
                // takes priority over the unaccompanied-minor text.
                if(checkInWindowDate.isBefore(ZonedDateTime.now()))
                    resources.getString(ResourceIds.checkInClosed)
                else if(isUnaccompaniedMinor)
                    resources.getString(ResourceIds.checkInUnaccompaniedMinor)
                else if(departureWindowOpen == null || departureWindowClose == null) return null
                else if (departureWindowOpen.isBefore(ZonedDateTime.now())) {
                    // Once the window has opened, the text depends on the operating carrier, or on
                    // the marketing carrier when none is set. A marketing carrier of Other or a
                    // partner airline gets a different string from the closes-at date and time
                    // that every other case gets.
                    when (val bookingAirline = (itinerary.operatingCarrier ?: itinerary.marketingCarrier)) {
                        is Trip.Itinerary.Carrier.TelmeBex -> {
                            if (itinerary.marketingCarrier is Trip.Itinerary.Carrier.Other || isPartnerAirline)
                                resources.getString(ResourceIds.checkInUnaccompaniedMinor)
                            else
                                resources.getString(
                                    ResourceIds.checkInClosesAt,
                                    departureWindowClose.format(weekdayLongYearFormatter),
                                    departureWindowClose.format(
                                        time12Formatter
                                    ).lowercase()
                                )
                        }
                        is Trip.Itinerary.Carrier.Other ->
                            if (itinerary.marketingCarrier is Trip.Itinerary.Carrier.Other || isPartnerAirline) resources.getString(
                                ResourceIds.checkInWithCarrier,
                                bookingAirline.name
                            )
                            else resources.getString(
                                ResourceIds.checkInClosesAt,
                                departureWindowClose.format(weekdayLongYearFormatter),
                                departureWindowClose.format(
                                    time12Formatter
                                ).lowercase()
                            )
                        else -> resources.getString(
                            ResourceIds.checkInClosesAt,
                            departureWindowClose.format(weekdayLongYearFormatter),
                            departureWindowClose.format(
                                time12Formatter
                            ).lowercase()
                        )
                    }
                }
                else resources.getString(
                    ResourceIds.checkInOpensAt,
                    departureWindowOpen.format(weekdayLongYearFormatter),
                    departureWindowOpen.format(
                        time12Formatter
                    ).lowercase()
                )
            }
            // Wraps whichever string was chosen; each null case has already returned above.
            FlightCardDisplayModel.CheckInDisclosure(disclosureText)
        }
    }

    /**
     * Checks run in a fixed order. Not departing soon or already departed gives null, then the
     * minor text, then the within-three-hours text, then null without both window times, then
     * closes-at once the open time has passed, and otherwise opens-at. Example: a departure two
     * hours away gives the three-hour text even when both window times are set.
     */
    private fun buildCheckInWindowText(
        itinerary: Trip.Itinerary,
        checkInOpen: ZonedDateTime?,
        checkInCloses: ZonedDateTime?,
        isUnaccompaniedMinor: Boolean,
        resources: Resources
    ): String? {
        val segmentsFirstDepartureTime = itinerary.departure.schedule.estimatedDate
            ?: itinerary.departure.schedule.scheduledDate
        if(!ItineraryStatusHelper.isDepartingSoon(itinerary)) return null
        //proceed only if our flight is in the future
        return if(segmentsFirstDepartureTime.isBefore(ZonedDateTime.now())) null
        //unaccompanied minors get their own message
        else if(isUnaccompaniedMinor) resources.getString(ResourceIds.checkInUnaccompaniedMinor)
        //flights less than three hours away get their own message
        else if(segmentsFirstDepartureTime.isBefore(ZonedDateTime.now().plusHours(3))) resources.getString(ResourceIds.checkInWithinThreeHours)
        //proceed only if the window open and close dates are present
        else if(checkInOpen == null || checkInCloses == null) null
        //once check-in has opened tell when it closes, otherwise tell when it opens
        else if (checkInOpen.isBefore(ZonedDateTime.now()))
            // The time part is lowercased after 12-hour formatting, before it goes into the
            // resource string.
            resources.getString(
                ResourceIds.checkInClosesAt,
                checkInCloses.format(weekdayLongYearFormatter),
                checkInCloses.format(time12Formatter).lowercase()
            )
        else resources.getString(
            ResourceIds.checkInOpensAt,
            checkInOpen.format(weekdayLongYearFormatter),
            checkInOpen.format(time12Formatter).lowercase()
        )
    }

    companion object
}
