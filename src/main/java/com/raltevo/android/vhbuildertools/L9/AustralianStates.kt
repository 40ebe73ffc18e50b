/*
 * Holds the eight Australian state and territory codes that NFSPort.displayName checks.
 */
package com.raltevo.android.vhbuildertools.L9

object AustralianStates {
    val states: List<String> = listOf(
        "NSW",
        "ACT",
        "VIC",
        "QLD",
        "NT",
        "SA",
        "WA",
        "TAS"
    )
}
