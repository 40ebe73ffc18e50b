package com.raltevo.android.vhbuildertools.booking3

/**
 * A passenger's MSL campaign entry as the entry form builds it and MarketingApi.submitCampaign sends it.
 */
data class PassengerDetails(
    val title: String,
    val firstName: String,
    val lastName: String,
    val pnr: String,
    val pnrDateTime: String,
    val flightCode: String,
    val seat: String,
    val mobileNumber: String,
    val emailAddress: String,
    val loyaltyMembershipId: String
)
