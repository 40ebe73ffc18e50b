/*
 * Holds one passenger's booking and contact details as a Gson-mapped record, each property read
 * and written under the JSON key in its @SerializedName annotation.
 */
package com.raltevo.android.vhbuildertools.booking3

import com.google.gson.annotations.SerializedName

/**
 * flightCode is serialized under the key flightNumber, and consent and channelCode default to
 * fixed strings unless a caller passes others.
 */
data class MslEntry(
    @SerializedName("title")
    val title: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("flightDateTime")
    val flightDateTime: String,
    @SerializedName("flightNumber")
    val flightCode: String,
    @SerializedName("seat")
    val seat: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("loyaltyMembershipId")
    val loyaltyMembershipId: String,
    @SerializedName("consent")
    val consent: String = "true",
    @SerializedName("channelCode")
    val channelCode: String = "MSL"
)
