/*
 * Looks up a reservation by surname and record locator, publishes each changed outcome to the UI,
 * and, when the profile card has a membership number and matches exactly one passenger, writes
 * that number onto the passenger. fetchReservation drives the first path: connectivity check,
 * repository fetch, trip download, eligibility check, then an optional detail download and
 * passenger match. publishResource pushes each Resource into resultSubject, and a match also
 * pushes the locator and passenger id into surnamePnrSubject, which feeds actionStream.
 * updateResults zips matched results, actions and counts from countSubject, and retryUpdate sends
 * each update, whose success handleUpdateResult stores locally before stopping the fetch
 * subscription.
 */
package com.telmebex.vaapp.legacy.screens.fetchreservation

import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.bindings.toFlowableBuffered
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.isAllLanded
import com.raltevo.android.vhbuildertools.boardingpass2.passengerTypes
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.CardPreferences
import org.reactivestreams.Publisher
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import com.raltevo.android.vhbuildertools.reservationsync.UpdatePassengerDetailsResult
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository
import com.raltevo.android.vhbuildertools.reservationsync.UpdatePassengerDetailsAction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader

/**
 * The Resources are read once, to build headerText, so they are not kept as a field.
 */
class FetchReservationViewModel(
    private val connectivityManager: ConnectivityManager,
    private val repository: ReservationRepository,
    private val departureManager: ReservationTripLoader,
    private val passengerDao: PassengerDao2,
    private val profileCard: CardPreferences,
    resources: Resources
) : ViewModel() {

    /**
     * publishResource is the only producer; its stream feeds both results and updateResults
     * through resultStream.
     */
    private val resultSubject = PublishSubject.create<Resource<FetchReservationResult>>()
    private val resultStream = resultSubject.toFlowableBuffered()
    /**
     * publishResource reads this LiveData's current value to skip a Resource whose status and data
     * both equal the last one.
     */
    val results = resultStream.toLiveData()

    /**
     * Wraps a ready Resource in a one-item Flowable so fetchWithRequired returns the same type on
     * both branches.
     */
    private fun emptyResult(result: Resource<FetchReservationResult>) = Flowable.just(result)
    private fun fetchWithProfile(
        pnr: String,
        required: Boolean,
        emptyResult: Resource<FetchReservationResult>,
        profile: CardPreferences,
        allowedTypes: List<Passenger.PassengerType>,
        transform: FlowableTransformer<String, ReservationDetails?>
    ): Flowable<Resource<FetchReservationResult>> {
        // transform is expected to emit non-null details, since the match dereferences them with
        // !!.
        return Flowable.just(pnr)
            // download reservation details
            .compose(transform)
            // find matching passenger in reservation
            .map { matchPassenger(profile, allowedTypes, emptyResult, pnr, required, it!!) }
    }

    private fun matchPassenger(
        profile: CardPreferences,
        allowedTypes: List<Passenger.PassengerType>,
        emptyResult: Resource<FetchReservationResult>,
        pnr: String,
        required: Boolean,
        details: ReservationDetails
    ): Resource<FetchReservationResult> {
        val member = findMatchingPassenger(
            details = details,
            profile = profile,
            allowedTypes = allowedTypes
        )
        // A found member adds its id to the result; otherwise emptyResult passes on unchanged, so
        // downstream only passengerId tells a match apart.
        return if (member != null) {
            emptyResult.withData(
                FetchReservationResult(
                    recordLocator = pnr,
                    requireBoardingPass = required,
                    passengerId = member.id
                )
            )
        } else {
            emptyResult
        }
    }

    /**
     * required comes from hasEligibleFlights and is copied into every result built here.
     */
    private fun fetchWithRequired(
        resource: Resource<*>,
        pnr: String,
        required: Boolean
    ): Publisher<Resource<FetchReservationResult>> {
        val resultWithoutPassenger = resource.withData(
            FetchReservationResult(
                recordLocator = pnr,
                requireBoardingPass = required
            )
        )
        // The profile match runs only when the card holds a membership number, which
        // handleUpdateResult later writes with !!.
        val hasVelocityNumber = profileCard.hasVelocityNumber

        // With no match, resultWithoutPassenger is emitted as it stands, keeping the locator and
        // boarding-pass flag.
        return if (hasVelocityNumber) {
            fetchWithProfile(
                pnr = pnr,
                required = required,
                emptyResult = resultWithoutPassenger,
                profile = profileCard,
                allowedTypes = passengerTypes,
                transform = repository.reservationDetails()
            )
        } else emptyResult(resultWithoutPassenger)
    }

    // flatmap resource
    private fun flatMapResource(
        pnr: String,
        resource: Resource<*>
    ): Publisher<Resource<FetchReservationResult>> {
        AppLogger.d(FetchReservationViewModel::class.java.simpleName, "===== flatmap resource = ${resource.status}")
        // Only a successful fetch goes on to the eligibility check; loading and error resources
        // skip it and are emitted with requireBoardingPass forced to true and no passenger.
        return if (resource.status == Resource.Status.SUCCESS) {
            // Each value hasEligibleFlights emits starts its own fetchWithRequired branch through
            // flatMap.
            departureManager.hasEligibleFlights(pnr).flatMap { required ->
                fetchWithRequired(resource, pnr, required)
            }
        } else {
            Flowable.just(
                resource.withData(
                    FetchReservationResult(
                        pnr,
                        true
                    )
                )
            )
        }
    }

    // process result
    private fun publishResource(resource: Resource<FetchReservationResult>) {
        // Dedup against the last published value, using data class equality on
        // FetchReservationResult, so a repeated match does not feed surnamePnrSubject twice.
        if (resource.status != results.value?.status ||
            resource.data != results.value?.data
        ) {
            AppLogger.d(FetchReservationViewModel::class.java.simpleName, "===== subscribe resource = ${resource.data}")

            // Only results carrying a passengerId go to surnamePnrSubject, paired as recordLocator
            // to passengerId; this is what makes actionStream build an update action.
            resource.data?.let { data ->
                if (data.passengerId != null)
                    data
                else
                    null
            }?.let {
                surnamePnrSubject.onNext(it.recordLocator to it.passengerId!!)
            }

            // publish to UI
            resultSubject.onNext(resource)
        }
    }

    // pick up result status
    // pick up action
    // pick up count
    private fun combineEnvelope(
        result: Resource<FetchReservationResult>,
        action: UpdatePassengerDetailsAction,
        count: Int
    ): UpdatePassengerEnvelop {
        AppLogger.d(FetchReservationViewModel::class.java.simpleName, "===== result $result action $action count $count")
        // The envelope holds the result only if it succeeded and has a passengerId, otherwise
        // null, which updateResults filters out.
        return UpdatePassengerEnvelop(
            result.takeIf { it.status == Resource.Status.SUCCESS }?.data?.takeIf { it.passengerId != null },
            count,
            action
        )
    }

    // start passenger update
    private fun retryUpdate(envelop: UpdatePassengerEnvelop): Publisher<Resource<UpdatePassengerDetailsResult?>> {
        AppLogger.d(FetchReservationViewModel::class.java.simpleName, "===== envelop: $envelop")
        // Counts 0, 1 and 2, and any negative count, send the update; from 3 on a
        // MaxRetryException error with an empty result is emitted and nothing is sent.
        return if (envelop.count <= 2) {
            // The update runs on the io scheduler, and each emitted Resource is handled there
            // before reaching updateResults.
            Flowable.just(envelop.action)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(repository.updatePassengerDetails())
                .doOnNext { resource ->
                    handleUpdateResult(envelop, resource)
                }
        } else {
            Flowable.just(
                Resource.error<UpdatePassengerDetailsResult?>(
                    MaxRetryException(),
                    UpdatePassengerDetailsResult("", "")
                )
            )
        }
    }

    // Update Passenger table Status
    // process booking details previously fetched
    private fun handleUpdateResult(envelop: UpdatePassengerEnvelop, resource: Resource<UpdatePassengerDetailsResult?>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                // do nothing
            }
            Resource.Status.SUCCESS -> {
                // Only a success whose envelope has a non-blank locator and passengerId writes the
                // membership; the fetch subscription is disposed first so no further fetch results
                // arrive.
                envelop.fetchReservationResult?.let { result ->
                    if (result.recordLocator.isNotBlank() &&
                        !result.passengerId.isNullOrBlank()
                    ) result
                    else null
                }?.let { union ->
                    disposeSubscription()
                    // Writes programId VA, the profile's membership number and the tier long code,
                    // or an empty string when no tier is found.
                    val numRowsUpdated = passengerDao.updateMembership(
                        passengerId = union.passengerId!!,
                        recordLocator = union.recordLocator,
                        programId = "VA",
                        membershipId = profileCard.velocityNumber!!,
                        tierLongCode = profileCard.findTierKind()?.longCode.orEmpty()
                    )
                    AppLogger.d(FetchReservationViewModel::class.java.simpleName, "===== rows updated = $numRowsUpdated")
                }
            }
            Resource.Status.ERROR -> {
                // A null error yields the text null unknown reason, since both the class name and
                // the message fall back.
                lastError = "${resource.error?.javaClass?.simpleName} ${resource.error?.message ?: "unknown reason"}"
            }
        }
    }

    // build the update action from the row fetched from the local DB
    private fun toActionFromDao(passengerWithInclusions: PassengerWithInclusions): UpdatePassengerDetailsAction {
        AppLogger.d(FetchReservationViewModel::class.java.simpleName, "===== passengerDao map $passengerWithInclusions")
        return passengerWithInclusions.passenger.let { passenger ->
            passenger.apply {
                // Mutates the passenger object from the DAO row in place, so the action sends the
                // profile's number under program VA and no contact email.
                loyalty = Passenger.Loyalty("VA", profileCard.velocityNumber, null)
                contactEmail = null
            }
            // The action covers one passenger; a missing inclusions record gives an empty
            // flightId.
            UpdatePassengerDetailsAction(
                passenger.recordLocator,
                passengerWithInclusions.inclusions?.flightId.orEmpty(),
                List(1) { passengerWithInclusions }
            )
        }
    }

    /**
     * Holds the latest recordLocator to passengerId pair; as a BehaviorSubject it replays that
     * pair when actionStream connects later, and it must stay declared above actionStream because
     * property initializers run top to bottom.
     */
    private val surnamePnrSubject = BehaviorSubject.create<Pair<String, String>>()
    /**
     * The stream is published and connects itself when its first subscriber arrives, so actions
     * flow once updateResults subscribes.
     */
    private val actionStream = surnamePnrSubject.observableToFlowableBuffered()
        .subscribeOn(Schedulers.io())
        .compose(repository.passengerWithInclusions())
        .map { toActionFromDao(it) }
        .publish()
        .autoConnect()

    /**
     * Formatted once at construction with the profile's membership number, or an empty string when
     * there is none.
     */
    val headerText: String = resources.getStringFormatted(ResourceIds.headerTextRes, profileCard.velocityNumber.orEmpty())

    fun fetchReservation(surname: String, pnr: String) {
        // Disposing the previous chain first means only the latest call's results reach
        // publishResource.
        disposable?.dispose()
        // A failed connectivity check or fetch becomes an error Resource, which flatMapResource
        // turns into a result with requireBoardingPass true; loadTrip only contributes completion,
        // its failure is swallowed, and the loading Resource is emitted at subscription before
        // anything else.
        disposable =
            connectivityManager.connected()
                .subscribeOn(Schedulers.io())
                .andThen(repository.fetch(surname, pnr))
                // catch error
                .onErrorReturn { Resource.error(it) }
                // download eligible flights
                .mergeWith(
                    if (skipFetch)
                        Completable.complete().toFlowable()
                    else
                        departureManager.loadTrip(pnr).ignoreElements().onErrorComplete().toFlowable()
                )
                // flatmap fetch reservation
                .flatMap { resource ->
                    flatMapResource(pnr, resource)
                }
                // start with loading
                .startWith(
                    Resource.loading(
                        FetchReservationResult(
                            recordLocator = pnr,
                            requireBoardingPass = false
                        )
                    )
                )
                // subscribe to full sequence
                .subscribe { emitted ->
                    publishResource(emitted)
                }
    }

    /**
     * Also called from handleUpdateResult after a successful update.
     */
    fun disposeSubscription() {
        disposable?.dispose()
    }

    fun findMatchingPassenger(
        details: ReservationDetails,
        profile: CardPreferences,
        allowedTypes: List<Passenger.PassengerType>
    ): Passenger? {
        // Returns null when details.flights.isAllLanded() holds, so no membership is written in
        // that case.
        if (details.flights.isAllLanded()) return null
        // Names compare case-insensitively and two null names count as equal; one match with
        // adultAssociationId null returns that passenger, while one match with it set, or two
        // matches, returns null.
        val matches = details.passengers.filter { passenger ->
            passenger.getPassengerType() in allowedTypes &&
                passenger.givenName?.lowercase() == profile.givenName?.lowercase() &&
                passenger.surname?.lowercase() == profile.surname?.lowercase()
        }
        // only a single, unambiguous match is used
        return if (matches.size == 1) matches.firstOrNull { it.adultAssociationId == null } else null
    }

    /**
     * Replaced on each fetchReservation and disposed by disposeSubscription.
     */
    private var disposable: Disposable? = null

    /**
     * Supplies the count retryUpdate compares against 2, one value per matched result; it must
     * stay above updateResults, whose initializer reads it.
     */
    val countSubject = BehaviorSubject.create<Int>()

    /**
     * zip pairs the nth fetch result with the nth action and the nth count, so a count that is
     * never pushed into countSubject stalls every update. Only successful results with a
     * passengerId are zipped, so loading and other results use up no slot.
     */
    val updateResults = (
        Flowable.zip(
            resultStream.filter { it.status == Resource.Status.SUCCESS && it.data?.passengerId != null },
            actionStream,
            countSubject.observableToFlowableBuffered(),
            { result, action, count ->
                combineEnvelope(result = result, action = action, count = count)
            }
        )
            .filter { it.fetchReservationResult != null }
            .flatMap { envelop ->
                retryUpdate(envelop)
            }
            .subscribeOn(Schedulers.io())
    ).toLiveData()

    /**
     * Read at each fetchReservation call; when true the trip download is skipped.
     */
    var skipFetch = false
    /**
     * Set only from error results of a passenger update; empty until then.
     */
    var lastError = ""
        private set

    /**
     * Equality of this data class drives the dedup in publishResource.
     */
    data class FetchReservationResult(
        val recordLocator: String,
        val requireBoardingPass: Boolean,
        val passengerId: String? = null
    )

    /**
     * Marks an update refused by retryUpdate because the count passed 2.
     */
    class MaxRetryException : Exception()

    /**
     * fetchReservationResult is null when the zipped result was not a usable match.
     */
    data class UpdatePassengerEnvelop(
        val fetchReservationResult: FetchReservationResult?,
        val count: Int,
        val action: UpdatePassengerDetailsAction
    )
}
