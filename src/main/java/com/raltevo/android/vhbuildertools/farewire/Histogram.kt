package com.raltevo.android.vhbuildertools.farewire

/**
 * One day of the fare calendar: its ISO date and the fares found for it (none when no fare is on sale).
 */
data class Histogram(
    @com.google.gson.annotations.SerializedName("date")
    val date: String,
    @com.google.gson.annotations.SerializedName("fares")
    val fares: List<Fare> = emptyList()
)
