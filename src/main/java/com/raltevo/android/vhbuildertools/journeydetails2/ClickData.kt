/*
 * Optional click details: every field defaults to null except isCharter, which defaults to false
 * yet stays nullable.
 */
package com.raltevo.android.vhbuildertools.journeydetails2

data class ClickData(
    val passengerNameRecord: String? = null,
    val passengerSurname: String? = null,
    val identifier: String? = null,
    val destination: String? = null,
    val isCharter: Boolean? = false
)
