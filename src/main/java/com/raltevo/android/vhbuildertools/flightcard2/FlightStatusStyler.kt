/*
 * Picks the drawable and colour resource ids for a flight card's status chip from a FlightStatus
 * and the dark-mode flag. Three private lookups each switch on the status with no else branch, so
 * a new FlightStatus value will not compile until every lookup handles it. styleFor combines their
 * results with the status label into one FlightStatusViewData.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.flight.FlightStatusViewData
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.strings.ColorIds

object FlightStatusStyler {

    /**
     * Returns IdIds arrow entries, not ColorIds, and each status has a dark variant.
     */
    private fun getStatusTextColor(status: FlightStatus, isDarkMode: Boolean) = when (status) {
        FlightStatus.ON_TIME -> if (isDarkMode) IdIds.status_arrow_on_time_dark else IdIds.status_arrow_on_time
        FlightStatus.IN_FLIGHT -> if (isDarkMode) IdIds.status_arrow_in_flight_dark else IdIds.status_arrow_in_flight
        FlightStatus.DELAYED -> if (isDarkMode) IdIds.status_arrow_delayed_dark else IdIds.status_arrow_delayed
        FlightStatus.CANCELLED -> if (isDarkMode) IdIds.status_arrow_cancelled_dark else IdIds.status_arrow_cancelled
        FlightStatus.LANDED -> if (isDarkMode) IdIds.status_arrow_landed_dark else IdIds.status_arrow_landed
        FlightStatus.PARTNER -> if (isDarkMode) IdIds.status_arrow_partner_dark else IdIds.status_arrow_partner
    }

    /**
     * DELAYED and PARTNER have no dark icons and keep their own in dark mode.
     */
    private fun getStatusBackground(status: FlightStatus, isDarkMode: Boolean) = when (status) {
        FlightStatus.ON_TIME -> if (isDarkMode) IdIds.status_icon_on_time_dark else IdIds.status_icon_on_time
        FlightStatus.IN_FLIGHT -> if (isDarkMode) IdIds.status_icon_in_flight_dark else IdIds.status_icon_in_flight
        FlightStatus.DELAYED -> IdIds.status_icon_delayed
        FlightStatus.CANCELLED -> if (isDarkMode) IdIds.status_icon_cancelled_dark else IdIds.status_icon_cancelled
        FlightStatus.LANDED -> if (isDarkMode) IdIds.status_icon_landed_dark else IdIds.status_icon_landed
        FlightStatus.PARTNER -> IdIds.status_icon_partner
    }

    /**
     * In dark mode most statuses use status_text_dark, but ON_TIME and DELAYED both use
     * status_text_on_time_dark, so those two share a dark colour.
     */
    private fun getStatusIconColor(status: FlightStatus, isDarkMode: Boolean) = when (status) {
        FlightStatus.ON_TIME -> if (isDarkMode) ColorIds.status_text_on_time_dark else ColorIds.status_text_on_time
        FlightStatus.IN_FLIGHT -> if (isDarkMode) ColorIds.status_text_dark else ColorIds.status_text_in_flight
        FlightStatus.DELAYED -> if (isDarkMode) ColorIds.status_text_on_time_dark else ColorIds.status_text_delayed
        FlightStatus.CANCELLED -> if (isDarkMode) ColorIds.status_text_dark else ColorIds.status_text_cancelled
        FlightStatus.LANDED -> if (isDarkMode) ColorIds.status_text_dark else ColorIds.status_text_landed
        FlightStatus.PARTNER -> if (isDarkMode) ColorIds.status_text_dark else ColorIds.status_text_partner
    }

    /**
     * The lookups feed fields whose names differ from their own: getStatusIconColor gives
     * textColor and getStatusTextColor gives backgroundColor. The label is passed by position,
     * which compiles only while it stays the second constructor parameter.
     */
    fun styleFor(flightStatus: FlightStatus, isDarkMode: Boolean) =
        FlightStatusViewData(
            drawable = getStatusBackground(flightStatus, isDarkMode),
            flightStatus.label,
            textColor = getStatusIconColor(flightStatus, isDarkMode),
            backgroundColor = getStatusTextColor(flightStatus, isDarkMode),
        )
}
