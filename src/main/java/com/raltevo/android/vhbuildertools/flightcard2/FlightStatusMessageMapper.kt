/*
 * Produces the landed message for the flight card. Only LANDED yields a GateInfo, with the arrival
 * port filled into the landed_at_port string; every other status yields null, which toFlightCard
 * stores as flightWelcomeMessageViewData.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import android.content.Context
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.flight.GateInfo
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds

/**
 * Банер прилёта / подобного контента.
 */
object FlightStatusMessageMapper {

    fun getArrivalMessage(
        flightStatus: FlightStatus,
        arrivalPort: String,
        context: Context,
        isDarkMode: Boolean,
    ) = when (flightStatus) {
        FlightStatus.LANDED -> {
            GateInfo(
                label = context.getString(ResourceIds.landed_at_port, arrivalPort),
                iconId = if (isDarkMode) ColorIds.status_text_dark else ColorIds.arrival_message_icon,
            )
        }

        else -> null
    }
}
