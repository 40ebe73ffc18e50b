package com.raltevo.android.vhbuildertools.farewire

/**
 * The airline that operates a calendar fare, as the fare service names it.
 */
data class Airline(
    @com.google.gson.annotations.SerializedName("code")
    val code: String? = null,
    @com.google.gson.annotations.SerializedName("name")
    val name: String? = null
)
