/*
 * Turns a PNR and an itinerary into a FlightDetailsDataModel, then turns that model into six
 * labelled rows for the flight-details bottom sheet. buildDetailsModel gets the duration text from
 * formatDuration. buildFlightDetails reads the finished model and replaces each null value with a
 * fallback string. Both methods need Resources, for the duration text and for the labels.
 */
package com.raltevo.android.vhbuildertools.flightdetails

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.bindings.formatHoursMinutesCompact
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsBottomSheetDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsDataModel
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.itinerary.isHomeCarrierDohaItinerary
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.utils2.toCapitalized
import java.time.Duration

object FlightDetailsMapper {

    /**
     * The row order is fixed: PNR, duration, operator, aircraft, cabin class, fare type. Each row
     * uses the same label string for its title and its icon content description.
     */
    fun buildFlightDetails(flightDetailsDataModel: FlightDetailsDataModel, resources: Resources): List<FlightDetailsBottomSheetDisplayModel> {
        val dataList = mutableListOf<FlightDetailsBottomSheetDisplayModel>()
        // Only the PNR row sets toMask to true.
        dataList += FlightDetailsBottomSheetDisplayModel( iconDrawableId = IdIds.pnr, iconTint = ColorIds.flightDetailColor, title =
            resources.getString(ResourceIds.pnrLabel),
            iconContentDescription = resources.getString(ResourceIds.pnrLabel),
            badgeLabel = flightDetailsDataModel.pnr
                ?: resources.getString(ResourceIds.valueUnavailable),
            toMask = true
        )
        dataList += FlightDetailsBottomSheetDisplayModel(
            iconDrawableId = IdIds.duration,
            iconTint = ColorIds.flightDetailColor,
            title = resources.getString(ResourceIds.durationLabel),
            iconContentDescription = resources.getString(ResourceIds.durationLabel),
            badgeLabel = flightDetailsDataModel.duration ?: resources.getString(ResourceIds.valueUnavailable)
        )
        // When isQatarOperatedByTelmeBex is true, the qatarOperatorName string replaces the
        // operator code. Otherwise the row shows the code, or valueUnavailable when the code is
        // null.
        dataList += FlightDetailsBottomSheetDisplayModel(
            iconDrawableId = IdIds.operator,
            iconTint = ColorIds.flightDetailColor,
            title = resources.getString(ResourceIds.operatorLabel),
            iconContentDescription = resources.getString(ResourceIds.operatorLabel),
            badgeLabel = if (flightDetailsDataModel.isQatarOperatedByTelmeBex) resources.getString(ResourceIds.qatarOperatorName) else (flightDetailsDataModel.operator ?: resources.getString(ResourceIds.valueUnavailable))
        )
        // The aircraft row falls back to aircraftUnavailable; every other row falls back to
        // valueUnavailable.
        dataList += FlightDetailsBottomSheetDisplayModel(
            iconDrawableId = IdIds.aircraft,
            iconTint = ColorIds.flightDetailColor,
            title = resources.getString(ResourceIds.aircraftLabel),
            iconContentDescription = resources.getString(ResourceIds.aircraftLabel),
            badgeLabel = flightDetailsDataModel.aircraft ?: resources.getString(ResourceIds.aircraftUnavailable)
        )
        dataList += FlightDetailsBottomSheetDisplayModel(
            iconDrawableId = IdIds.cabinClass,
            iconTint = ColorIds.flightDetailColor,
            title = resources.getString(ResourceIds.cabinClassLabel),
            iconContentDescription = resources.getString(ResourceIds.cabinClassLabel),
            badgeLabel = flightDetailsDataModel.cabinClass ?: resources.getString(ResourceIds.valueUnavailable)
        )
        dataList += FlightDetailsBottomSheetDisplayModel(
            iconDrawableId = IdIds.fareType,
            iconTint = ColorIds.flightDetailColor,
            title = resources.getString(ResourceIds.fareTypeLabel),
            iconContentDescription = resources.getString(ResourceIds.fareTypeLabel),
            badgeLabel = flightDetailsDataModel.fareType
                ?: resources.getString(ResourceIds.valueUnavailable)
        )
        // toList returns a separate read-only list, so callers cannot change the builder list.
        return dataList.toList()
    }

    /**
     * The arguments are passed by position: pnr, duration, operator code, aircraft name,
     * capitalised cabin name, fare name, then the home-carrier flag. Operator and cabin can be
     * null because of the safe calls; aircraft and fare names are read directly.
     */
    fun buildDetailsModel(pnr: String, itinerary: Itinerary, resources: Resources): FlightDetailsDataModel {
        return FlightDetailsDataModel(
            pnr,
            formatDuration(itinerary, resources),
            itinerary.operatingCarrier?.code,
            itinerary.aircraft.name,
            itinerary.cabin?.name?.toCapitalized(),
            itinerary.fare.name,
            itinerary.isHomeCarrierDohaItinerary
        )
    }

    @VisibleForTesting
    fun formatDuration(itinerary: Itinerary, resources: Resources): String {
            // This measures the time from scheduled departure to scheduled arrival. For example,
            // 08:00 to 14:30 gives 6 h 30 min. If arrival is before departure, the Duration is
            // negative.
            val duration = Duration.between(itinerary.departure.schedule.scheduledDate, itinerary.arrival.schedule.scheduledDate)
            return duration.formatHoursMinutesCompact(resources)
    }
}
