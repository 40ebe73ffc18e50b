/*
 * Holds the display data for one passenger's boarding pass, including names, tier, route, gate,
 * seat, booking reference and barcode size. Three derived properties format these fields for
 * display.
 */
package com.raltevo.android.vhbuildertools.boardingpass

import com.raltevo.android.vhbuildertools.tiers.VelocityTier

/**
 * As a data class, equality covers every field, including the callback and the mutable
 * jwtInProgress flag.
 */
data class BoardingPass(
    val givenName: String,
    val fullName: String,
    val isVelocity: Boolean,
    val programId: String?,
    val programName: String?,
    val membership: String,
    val tier: VelocityTier?,
    val tierName: String,
    val tierDescription: String,
    val tierColor: Int,
    val fromTime: String,
    val fromPortCode: String,
    val fromPortName: String,
    val toTime: String,
    val toDateOffset: String,
    val toPortCode: String,
    val toPortName: String,
    val boardingTime: String,
    val boardingGate: String,
    val seat: String,
    val fareBrand: String,
    val cabin: String,
    val pnr: String,
    val passengerId: Long,
    val ssrTypes: SSRTypes,
    val barcodeText: String,
    val barcodeColumnCount: Int,
    val barcodeRowCount: Int,
    val onGPayClicked: ((BoardingPass) -> Unit)? = null,
    val surname: String,
    val title: String?,
    val flightDate: String,
    val flightCode: String,
    var jwtInProgress: Boolean = false,
    val shareWebLink: String,
    val shareName: String,
    val forInfant: Boolean,
    val terminal: String,
    val count: Int,
    val currentBoardingPass: Int,
    val nameContentDescription: String,
    val seatContentDescription: String
) {
    // A gate of "-" means none has been assigned yet
    val isGateUnassigned get() = boardingGate == "-"
    /**
     * Splits the booking reference into one-character strings, so "AB12" gives ["A","B","1","2"]
     * and an empty pnr gives an empty list.
     */
    val pnrChars get() = pnr.chunked(1)
    /**
     * Neither value is range-checked, so 1 and 3 read "Boarding pass 1 of 3".
     */
    val boardingPassLabel get() = "Boarding pass $currentBoardingPass of $count"
}
