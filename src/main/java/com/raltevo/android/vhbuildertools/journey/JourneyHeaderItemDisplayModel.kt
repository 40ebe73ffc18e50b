/*
 * Holds origin and destination codes, times and an identifier list as strings for one journey
 * header row, with the list immutable.
 */
package com.raltevo.android.vhbuildertools.journey

import kotlinx.collections.immutable.ImmutableList

data class JourneyHeaderItemDisplayModel(
    val originCode: String,
    val destinationCode: String,
    val destinationIdentifier: String,
    val departureTime: String,
    val arrivalTime: String,
    val identifierList: ImmutableList<String>,
)
