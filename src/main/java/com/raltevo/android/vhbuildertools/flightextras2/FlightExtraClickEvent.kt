/*
 * Represents a tap on one of four flight extras, each carrying a nullable link that may be absent.
 */
package com.raltevo.android.vhbuildertools.flightextras2

import android.net.Uri

sealed class FlightExtraClickEvent {
    data class OnHotelClicked(val link: Uri?) : FlightExtraClickEvent()
    data class OnCarClicked(val link: Uri?) : FlightExtraClickEvent()
    data class OnInsuranceClicked(val link: Uri?) : FlightExtraClickEvent()
    data class OnClimateClicked(val link: Uri?) : FlightExtraClickEvent()
}
