package com.raltevo.android.vhbuildertools.flightdetails

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.bindings.formatHoursMinutesCompact
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsBottomSheetDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsDataModel
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Itinerary
import com.raltevo.android.vhbuildertools.itinerary.isDohItinerary
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.utils.toDisplayName
import java.time.Duration

object FlightDetailsMapper {

    /**
     * Builds rows in a fixed display order: PNR, duration, operator, aircraft, cabin class, fare
     * type; only the first row sets paddingTop.
     */
    fun buildFlightDetails(flightDetailsDataModel: FlightDetailsDataModel, resources: Resources): List<FlightDetailsBottomSheetDisplayModel> {
        val dataList = mutableListOf<FlightDetailsBottomSheetDisplayModel>()
        dataList += FlightDetailsBottomSheetDisplayModel( id = IdIds.pnr, detailColorId = ColorIds.flightDetailColor, key =
            resources.getString(ResourceIds.pnrLabel),
            keyContentDescription =  resources.getString(ResourceIds.pnrLabel),
            value = flightDetailsDataModel.pnr
                ?: resources.getString(ResourceIds.valueUnavailable),
            paddingTop = true
        )
        dataList += FlightDetailsBottomSheetDisplayModel(
            id = IdIds.duration,
            detailColorId = ColorIds.flightDetailColor,
            key = resources.getString(ResourceIds.durationLabel),
            keyContentDescription =  resources.getString(ResourceIds.durationLabel),
            value = flightDetailsDataModel.duration ?: resources.getString(ResourceIds.valueUnavailable)
        )
        // When isQatarOperated is true, the fixed operator name wins over any operator value;
        // otherwise a null operator shows the unavailable text.
        dataList += FlightDetailsBottomSheetDisplayModel(
            id = IdIds.operator,
            detailColorId = ColorIds.flightDetailColor,
            key = resources.getString(ResourceIds.operatorLabel),
            keyContentDescription =  resources.getString(ResourceIds.operatorLabel),
            value = if (flightDetailsDataModel.isQatarOperated) resources.getString(ResourceIds.qatarOperatorName) else (flightDetailsDataModel.operator ?: resources.getString(ResourceIds.valueUnavailable))
        )
        // Aircraft falls back to its own unavailable string rather than the shared one used by the
        // other rows.
        dataList += FlightDetailsBottomSheetDisplayModel(
            id = IdIds.aircraft,
            detailColorId = ColorIds.flightDetailColor,
            key = resources.getString(ResourceIds.aircraftLabel),
            keyContentDescription =  resources.getString(ResourceIds.aircraftLabel),
            value = flightDetailsDataModel.aircraft ?: resources.getString(ResourceIds.aircraftUnavailable)
        )
        dataList += FlightDetailsBottomSheetDisplayModel(
            id = IdIds.cabinClass,
            detailColorId = ColorIds.flightDetailColor,
            key = resources.getString(ResourceIds.cabinClassLabel),
            keyContentDescription =  resources.getString(ResourceIds.cabinClassLabel),
            value = flightDetailsDataModel.cabinClass ?: resources.getString(ResourceIds.valueUnavailable)
        )
        dataList += FlightDetailsBottomSheetDisplayModel(
            id = IdIds.fareType,
            detailColorId = ColorIds.flightDetailColor,
            key = resources.getString(ResourceIds.fareTypeLabel),
            keyContentDescription =  resources.getString(ResourceIds.fareTypeLabel),
            value = flightDetailsDataModel.fareType
                ?: resources.getString(ResourceIds.valueUnavailable)
        )
        // Returns a read-only copy so callers cannot add to the list built here.
        return dataList.toList()
    }

    /**
     * Argument order must match FlightDetailsDataModel's constructor, since values are passed by
     * position.
     */
    fun buildDetailsModel(pnr: String, itinerary: Itinerary, resources: Resources): FlightDetailsDataModel {
        return FlightDetailsDataModel(
            pnr,
            formatDuration(itinerary, resources),
            itinerary.carrier?.code,
            itinerary.trip.aircraft,
            itinerary.cabinClass?.name.toString().toDisplayName(),
            itinerary.fare.type,
            itinerary.isDohItinerary
        )
    }

    /**
     * Duration runs from departure to arrival; an arrival earlier than departure gives a negative
     * duration.
     */
    @VisibleForTesting
    fun formatDuration(itinerary: Itinerary, resources: Resources): String {
            val duration = Duration.between(itinerary.departure.time.value, itinerary.arrival.time.value)
            return formatHoursMinutesCompact(duration, resources)
    }
}
