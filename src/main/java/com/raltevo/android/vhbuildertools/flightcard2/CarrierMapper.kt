/*
 * Turns a carrier, a flight number and a dark-mode flag into badge view data, pairing the number
 * text with a carrier label resource and with dark- or light-mode colours; it keeps no state.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import com.raltevo.android.vhbuildertools.flight.Carrier
import com.raltevo.android.vhbuildertools.flight.FlightNumberBadgeViewData
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.strings.ColorIds

object CarrierMapper {

    /**
     * With no else branch, adding a Carrier value will not compile until that value gets a label
     * here.
     */
    private fun getCarrierLabelRes(carrier: Carrier): Int =
        when (carrier) {
            Carrier.VA -> IdIds.stickytext_main_carrier
            Carrier.PARTNER -> IdIds.stickytext_partner
        }

    fun createCarrierInfo(
        flightCarrier: Carrier,
        flightNumber: String,
        isDarkMode: Boolean
    ): FlightNumberBadgeViewData =
        FlightNumberBadgeViewData(
            text = flightNumber,
            drawable = getCarrierLabelRes(flightCarrier),
            backgroundColor = if (isDarkMode) ColorIds.contentOnDark else ColorIds.badgeBackground,
            textColor = if (isDarkMode) IdIds.parchment else IdIds.night_grey
        )
}
