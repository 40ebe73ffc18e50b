/*
 * Bundles a trip card's header, journey items and journey graphic, each optional and null by
 * default. The fields are private and can be read only through the getter functions.
 */
package com.raltevo.android.vhbuildertools.tripcard

internal data class TripsDisplayModel(
    private val tripCardHeader: TripCardHeader? = null,
    private val tripCardJourneyItem: List<TripCardJourneyItem>? = null,
    private val tripJourneyGraphicPorts: TripCardJourneyGraphic? = null,
) {
    internal fun getTripCardHeader() = tripCardHeader

    internal fun getTripCardJourneyItem() = tripCardJourneyItem

    internal fun getTripJourneyGraphicPorts() = tripJourneyGraphicPorts
}
