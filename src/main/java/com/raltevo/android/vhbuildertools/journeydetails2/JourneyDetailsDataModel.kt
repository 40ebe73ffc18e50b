/*
 * Journey data: record, charter and past-trip flags, header model and an optional click map.
 */
package com.raltevo.android.vhbuildertools.journeydetails2

import com.raltevo.android.vhbuildertools.journey.JourneyDetailsHeaderDisplayModel

data class JourneyDetailsDataModel(
    val passengerNameRecord: String,
    val isCharter: Boolean,
    val isPastTrip: Boolean,
    val journeys: JourneyDetailsHeaderDisplayModel,
    val clickDataHashMap: Map<String, ClickData>?
)
