package com.raltevo.android.vhbuildertools.tripsummary

import kotlinx.collections.immutable.ImmutableList

/**
 * The status line of a trip's summary: its labels (string resources) and whether the trip lies in
 * the past.
 */
data class TripStatusModel(
    val label: ImmutableList<Int>,
    val isPastJourney: Boolean?,
)
