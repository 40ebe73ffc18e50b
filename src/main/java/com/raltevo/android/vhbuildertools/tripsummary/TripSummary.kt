package com.raltevo.android.vhbuildertools.tripsummary

/**
 * What the trips lists show of one trip: its header, one item per journey and its status (none for
 * a multi-city trip).
 */
data class TripSummary(
    val journeyHeader: JourneyHeaderModel,
    val journeySummaryList: List<JourneySummaryItem>,
    val status: TripStatusModel?,
)
