/*
 * Puts the flight DAO, the member's stored profile and the loyalty provider behind three reads and
 * one refresh. flights runs the DAO query and the lookup on a scheduler built from the background
 * dispatcher. velocityTier reads the stored member number and tier at the moment it is called.
 * Callers that want a fresher tier call refreshMember and listen on memberChanges, but nothing
 * here ties the two together, so velocityTier sees a refresh only once the stored profile has
 * changed.
 */
package com.raltevo.android.vhbuildertools.seatselection

import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.flightloading.LoadFlightsResult
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.telmebex.vaapp.legacy.screens.seatselection.models.exception.FlightDataException
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asScheduler
import kotlinx.coroutines.rx2.await

/**
 * The seat selection screen's access to the booking's flights and to the signed-in member: the
 * flight shown with its neighbours on the booking, and each passenger's Velocity tier, where the
 * member's own passenger gets the tier of the member's profile.
 */
class SeatSelectionInteractor(
    private val flightRepository: FlightDao,
    private val memberPreferences: ProfilePreferences.MemberPreferences,
    private val userRepository: LoyaltyDataProvider,
    private val applicationScope: CoroutineScope,
    private val backgroundDispatcher: CoroutineDispatcher,
) {

    /** The booking's flight [flightId] with the flights before and after it; a flight not on the booking fails. */
    fun flights(recordLocator: String, flightId: String): Single<LoadFlightsResult> =
        flightRepository.getFlightsByRecordLocator(recordLocator)
            .map { flights ->
                val index = flights.indexOfFirst { it.flightId == flightId }
                // A flight that is not found fails the Single with FlightDataException instead of
                // emitting a partial result. An empty list ends up here too, because indexOfFirst
                // then returns -1.
                if (index < 0) throw FlightDataException()
                // Neighbours come from list order. For flights [A, B, C] and flightId B, index 1
                // gives A as previous and C as next. For A, getOrNull(-1) gives a null previous.
                LoadFlightsResult(
                    flight = flights[index],
                    previousFlightId = flights.getOrNull(index - 1)?.flightId,
                    nextFlightId = flights.getOrNull(index + 1)?.flightId,
                )
            }
            .subscribeOn(backgroundDispatcher.asScheduler())

    /** Emits whenever the member's profile is stored again. */
    val memberChanges: Observable<ProfilePreferences.MemberPreferences>
        get() = memberPreferences.stateSubject

    /**
     * Fetches the signed-in member's profile again; it runs in the application's scope, so it
     * completes (and is stored) even when the screen is left first.
     */
    fun refreshMember() {
        // Without a Velocity number there is no member profile to reload, so nothing is launched.
        if (!memberPreferences.hasVelocityNumber) return
        // await turns the Completable into a suspending call. Nothing here catches its failure, so
        // an error is left to applicationScope.
        applicationScope.launch(backgroundDispatcher) { userRepository.loadCompletable.await() }
    }

    /** The passenger's Velocity tier: the member's current tier for the member's own passenger, else the booking's. */
    fun velocityTier(passenger: Passenger): VelocityTier? {
        val loyalty = passenger.getActiveLoyalty()
        val memberNumber = memberPreferences.velocityNumber
        // The member's own passenger is matched by membership id. A null stored number never
        // matches. Here loyalty is non-null, because a missing loyalty gives a null id, which
        // cannot equal the non-null number.
        if (memberNumber != null && loyalty?.membershipId == memberNumber) {
            // The profile's tier wins, and the booking's tier is used only when the profile has
            // none. Example: the booking carries an older tier and the stored profile a newer one;
            // the result is the profile's tier.
            return memberPreferences.tierKindAtEnd ?: loyalty.getTier()
        }
        // Any other passenger, or any passenger when no number is stored, gets the booking's tier,
        // or null when the passenger has no active loyalty.
        return loyalty?.getTier()
    }
}
