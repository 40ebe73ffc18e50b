/*
 * Gson-mapped reply to the offers call, echoing the record locator and creation time and grouping
 * the offers by passenger in mutable fields.
 */
package com.raltevo.android.vhbuildertools.ancillary

import com.google.gson.annotations.SerializedName

data class GetAncillaryOffersResponse(
    @SerializedName("recordLocator")
    var recordLocator: String,
    @SerializedName("createdDateTime")
    var createdDateTime: String,
    @SerializedName("passengerAncillaries")
    var passengerAncillaries: List<PassengerAncillary>
)
