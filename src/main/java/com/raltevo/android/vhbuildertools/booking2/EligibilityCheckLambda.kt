package com.raltevo.android.vhbuildertools.booking2

import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel as RetrieveBookingData
import kotlinx.coroutines.CoroutineScope

/**
 * Checks that the prompted passenger matches the booking and then saves the Velocity details
 * for that passenger. Returns false when there is no prompt info, no match, nothing was saved,
 * or on any failure.
 */
internal class EligibilityCheckLambda(
    private val retrieveBookingData: RetrieveBookingData,
    private val bookingLookup: BookingLookup,
) : suspend (CoroutineScope) -> Boolean {
    /**
     * Any exception from the lookup or the save is caught and reported as false, not thrown.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = runCatching {
        // Nothing is checked or saved without prompt info; the && also skips saving when the
        // passenger does not match.
        val info = retrieveBookingData.addVelocityNumberPromptInfo ?: return false
        (
                bookingLookup.checkPassengerMatch(info.bookingReference, flightId = info.flightId, info.passengerId) &&
                        bookingLookup.passengerDao.updateMembership(
                            info.passengerId,
                            info.bookingReference,
                            "VA",
                            info.velocityNumber,
                            info.tierLongCode
                        ) != 0
            )
    }.getOrDefault(false)
}
