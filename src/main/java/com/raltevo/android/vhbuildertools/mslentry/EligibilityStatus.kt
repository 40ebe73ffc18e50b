package com.raltevo.android.vhbuildertools.mslentry

/**
 * Eligibility states for a passenger.
 */
enum class EligibilityStatus {
    ELIGIBLE,
    NOT_ELIGIBLE,
    /**
     * Set apart from NOT_ELIGIBLE, so a passenger already entered is not reported as simply
     * ineligible.
     */
    ALREADY_ENTERED,
}
