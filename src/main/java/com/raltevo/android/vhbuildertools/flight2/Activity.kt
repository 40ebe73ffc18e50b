/*
 * Gson model grouping one RecordLocator with its passengers and flights; FrtRegistrationRequest
 * nests it as its activity.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

data class Activity(
    @c("recordLocator")
    val recordLocator: RecordLocator,
    @c("passengers")
    val passengers: List<Passenger>,
    @c("flights")
    val flights: List<Flight>
)
