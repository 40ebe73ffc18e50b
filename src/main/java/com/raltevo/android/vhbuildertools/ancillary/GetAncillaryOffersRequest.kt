/*
 * Gson-serialized body for the offers call, giving a record locator, its creation time and the
 * passengers the offers are requested for.
 */
package com.raltevo.android.vhbuildertools.ancillary

import com.google.gson.annotations.SerializedName

data class GetAncillaryOffersRequest(
    @SerializedName("recordLocator")
    val recordLocator: String,
    @SerializedName("createdDateTime")
    val createdDateTime: String,
    @SerializedName("passengers")
    val passengers: List<PassengerRequest>
)
