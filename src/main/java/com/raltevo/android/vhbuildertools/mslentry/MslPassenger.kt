package com.raltevo.android.vhbuildertools.mslentry

import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormPassenger
import com.raltevo.android.vhbuildertools.tiers.VelocityTier

/**
 * Domain model for a passenger with their seat, tier and eligibility status.
 */
data class MslPassenger(
    val initials: String,
    val fullName: String,
    val seat: String,
    val tier: VelocityTier?,
    val eligible: EligibilityStatus,
    val mslEntryFormPassenger: MSLEntryFormPassenger?,
)
