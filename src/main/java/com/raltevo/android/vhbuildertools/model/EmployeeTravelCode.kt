/*
 * Employee travel action codes, each mapped to its two-letter Gson name.
 */
package com.raltevo.android.vhbuildertools.model

enum class EmployeeTravelCode(val code: String) {
    @com.google.gson.annotations.SerializedName("MM") EMPLOYEE_STANDBY("MM"),
    @com.google.gson.annotations.SerializedName("HK") EMPLOYEE_FIRM("HK")
}
