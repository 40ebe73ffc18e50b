/*
 * Carries departure and arrival port names with their codes as one value.
 */
package com.raltevo.android.vhbuildertools.bagtracking

data class NativeBagTrackingPortInformation(
    val departurePortName: String,
    val departurePortCode: String,
    val arrivalPortName: String,
    val arrivalPortCode: String,
)
