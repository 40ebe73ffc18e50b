package com.raltevo.android.vhbuildertools.checkin

import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.CheckInOption
import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZonedDateTime

/**
 * Decides which check-in action a flight card offers, or null when none applies.
 */
class CheckInClickMapper(
    private val clickDataTransformer: ItineraryInfoMapper
) {
    fun buildCheckInAction(
        pnr: String,
        itinerary: Trip.Itinerary,
        isPartnerAirline: Boolean,
        isQRCheckInEnabled: Boolean
    ): CheckInOption? {
        //terminate early if our trip has been cancelled
        if (itinerary.status == Trip.Itinerary.ItineraryStatus.CANCELLED) return null
        val isQRItinerary = itinerary.qrCheckIn
        //based on whether this is a qr itinerary (and qr checkin is enabled) we get the available checkin options
        return if (isQRItinerary && isQRCheckInEnabled) {
            // Uses the estimated departure when present, so delays push the three-hour cut-off
            // later.
            val segmentsFirstDepartureTime = itinerary.departure.schedule.estimatedDate
                ?: itinerary.departure.schedule.scheduledDate
            if(!ItineraryStatusHelper.isDepartingSoon(itinerary)) return null
            //proceed only if we are not an unaccompanied minor
            if(itinerary.ssrs.any { it == Trip.Extra.UNACCOMPANIED_MINOR }) return null
            //proceed only if the flight is more than three hours away
            if(segmentsFirstDepartureTime.isBefore(ZonedDateTime.now().plusHours(3))) return null
            //build our return field or null if it falls outside of its applicable windows
            return if(ItineraryStatusHelper.isInOnlineCheckInWindow(itinerary, itinerary.onlineCheckIn)) CheckInOption.QatarOnlineCheckIn(
                clickDataTransformer.buildInfo(
                    pnr,
                    itinerary
                )
            ) else null
        } else {
            // Partner bookings (sold by another carrier) and partner airlines get no action unless
            // they are handled as QR itineraries above.
            if (itinerary.marketingCarrier is Trip.Itinerary.Carrier.Other || isPartnerAirline) null
            //passengers already checked in or on board get the boarding option
            else if (ItineraryStatusHelper.anyCheckedIn(itinerary.passengers) || ItineraryStatusHelper.allOnBoard(itinerary.passengers))
                CheckInOption.DefaultBoarding(
                    clickDataTransformer.buildInfo(
                        pnr,
                        itinerary
                    ), itinerary.passengers.size
                )
            else {
                // Checked after the boarding branch, so unaccompanied minors who are already
                // checked in still get boarding.
                if(itinerary.ssrs.any { it == Trip.Extra.UNACCOMPANIED_MINOR }) return null
                //otherwise we build an option or return null if we are outside of the window
                if(ItineraryStatusHelper.isInOnlineCheckInWindow(itinerary, itinerary.onlineCheckIn)) CheckInOption.DefaultCheckin(
                    clickDataTransformer.buildInfo(
                        pnr,
                        itinerary
                    )
                ) else null
            }
        }
    }

    companion object
}
