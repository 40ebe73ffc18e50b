/*
 * Staff or duty travel categories, read from Gson codes "ST" and "DT".
 */
package com.raltevo.android.vhbuildertools.model

enum class StaffTravelType(private val code: String) {
    @com.google.gson.annotations.SerializedName("ST") STAFF_TRAVEL("ST"),
    @com.google.gson.annotations.SerializedName("DT") DUTY_TRAVEL("DT")
}
