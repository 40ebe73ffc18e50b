package com.raltevo.android.vhbuildertools.tripsummary

import com.raltevo.android.vhbuildertools.collections.ItemList

/**
 * The status line of a trip's summary: its labels (string resources) and whether the trip lies in
 * the past.
 */
data class TripStatusModel(
    val label: ItemList<Int>,
    val isPastJourney: Boolean?,
)
