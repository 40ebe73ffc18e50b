/*
 * Holds a signed-in member's profile values. Every field is nullable, so any of them may be
 * missing.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.tiers.VelocityTier

data class LoggedInProfileData(
    val name: String?,
    val tierColor: VelocityTier?,
    val velocityPoints: Long?,
    val statusCredits: String?,
    val velocityNumber: String?,
    val initials: String?,
)
