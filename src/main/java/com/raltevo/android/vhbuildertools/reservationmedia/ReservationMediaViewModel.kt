/*
 * Turns stored reservation details into a loading, success or error result that holds the record
 * locator, destination and a flight image URL. Callers push a (record locator, creation date) pair
 * into registrationSubject, which drives detailsFlowable, and call loadReservation to fetch the
 * reservation. Each fetch outcome either raises retryCounter, goes into resourceSubject, or on
 * success calls pushCurrentValue on registrationSubject. resultLiveData combines the counter, the
 * stored details and the last fetch outcome, and emits nothing until detailsFlowable has produced
 * a value, because the other two sources start with defaults.
 */
package com.raltevo.android.vhbuildertools.reservationmedia

import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.resolutionFor
import com.raltevo.android.vhbuildertools.bindings.resolveUrl
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.bindings.pushCurrentValue
import com.raltevo.android.vhbuildertools.bindings.toFlowableBuffered
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.mainJourney
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.telmebex.vaapp.domain.repositories.reservations.GroupException
import com.telmebex.vaapp.domain.repositories.reservations.ReservationNotFoundException
import java.net.ConnectException

class ReservationMediaViewModel(
    private val connectivityManager: ConnectivityManager,
    private val repository: ReservationRepository2,
    mediaConfig: FlightImageHelper,
    resources: Resources
) : ViewModel() {

    /**
     * Holds the current fetch subscription; each loadReservation call replaces it and
     * clearSubscription disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * The combiner reads the first element as the record locator and the second as the creation
     * date that stored details must match.
     */
    val registrationSubject: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()

    // Errors of these types are reported at once instead of being counted as a retry
    private val retryableExceptions = listOf(
        ReservationNotFoundException::class,
        GroupException::class,
        ConnectException::class

    )
    /**
     * Every other status, such as LOADING, is dropped from the fetch stream, so only final
     * outcomes reach the counting logic.
     */
    private val acceptedStatuses = listOf(Resource.Status.ERROR, Resource.Status.SUCCESS)

    /**
     * Counts failures whose class is not listed above; it starts at 0 and stops growing at 2.
     */
    private var retryCounter: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    private val detailsFlowable =
        registrationSubject
            .toFlowableBuffered()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                AppLogger.d(
                    ReservationMediaViewModel::class.java.simpleName,
                    "===== daoFlowable.flatMap it = $it"
                )
                // Only the record locator goes to the repository transformer; the date is read
                // later from the subject's current value.
                it.first
            }
            .compose(repository.reservationDetails())

    /**
     * Starts as loading so that combineLatest has a value before any fetch ends; later it only
     * receives failures that are not counted as retries.
     */
    private val resourceSubject: BehaviorSubject<Resource<*>> = BehaviorSubject.createDefault(Resource.loading<Any>())

    /**
     * combine results of DAO call and repository call
     */
    val resultLiveData: LiveData<Resource<ReservationDetailMetaData>> = Flowable.combineLatest(
        retryCounter.toFlowableBuffered(),
        detailsFlowable,
        resourceSubject.toFlowableBuffered(),
        { count: Int, detailsDao: ReservationDetails?, resourceDao: Resource<*> ->
            val recordLocator = registrationSubject.value?.first ?: ""
            // This is taken from the subject's latest value rather than from the item that
            // produced detailsDao.
            val dateCreated = registrationSubject.value?.second
            AppLogger.d(
                ReservationMediaViewModel::class.java.simpleName,
                "===== function3 count = $count status = ${resourceDao.status} " +
                    "dateCreated = $dateCreated " +
                    "details = $detailsDao"
            )
            // Stored details win over any fetch error. The non-empty check also rules out a null
            // detailsDao here: a null detailsDao gives a null date, which cannot equal a non-empty
            // one, so the !! below holds.
            if (detailsDao?.reservation?.dateCreated == dateCreated &&
                !dateCreated.isNullOrEmpty()
            ) {
                // An empty main journey is reported as an error result.
                val itineraryFlights: List<Flight> = detailsDao!!.flights.mainJourney()
                if (itineraryFlights.isEmpty()) {
                    return@combineLatest Resource.error(IllegalStateException("Main journey has no flights"))
                }
                // For a main journey of flights A then B, the image URL is resolved for B at the
                // screen's resolution, and the destination is A's flightId.
                return@combineLatest Resource.success(
                    ReservationDetailMetaData(
                        recordLocator = recordLocator,
                        mediaUrl = mediaConfig.resolveUrl(
                            resolutionFor(resources),
                            itineraryFlights.lastOrNull()
                        ),
                        destination = itineraryFlights.first().flightId
                    )
                )
            }
            // Example: an unlisted failure that arrives three times. The first two arrivals only
            // raise the count to 1 and then 2. The third is put into resourceSubject, and with the
            // count at 2 it is reported here. A listed exception is reported on its first arrival.
            // Class matching is exact, so subclasses of listed types are counted as retries.
            if (resourceDao.status == Resource.Status.ERROR &&
                (count >= 2 || resourceDao.error != null && retryableExceptions.contains((resourceDao.error)!!::class))
            ) {
                return@combineLatest Resource.error(resourceDao.error)
            }
            // Covers missing or stale details while a fetch is pending or still under the retry
            // limit.
            return@combineLatest Resource.loading()
        }
    )
        .doOnError {
            // This only logs; the error still flows on to the LiveData.
            AppLogger.e(
                ReservationMediaViewModel::class.java.simpleName,
                "===== error on mapping items",
                it
            )
        }
        .observeOn(Schedulers.io())
        .toLiveData()

    /**
     * Stops only the fetch; the resultLiveData pipeline keeps running.
     */
    fun clearSubscription() {
        disposable?.dispose()
    }

    fun loadReservation(pnr: String, dateCreated: String) {
        // Disposing first keeps two fetches from writing into the shared subjects at the same
        // time.
        disposable?.dispose()
        // The fetch is subscribed only after the connected() completable finishes. An error from
        // either step becomes an ERROR resource below, so the stream ends with a value instead of
        // an error.
        disposable = connectivityManager
            .connected()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .andThen(
                repository.fetch(surname = "", pnr = pnr, dateCreated = dateCreated)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            )
            .filter {
                acceptedStatuses.contains(it.status)
            }
            .onErrorReturn {
                Resource.error(it)
            }
            .subscribe { resourceReservation ->
                AppLogger.d(
                    ReservationMediaViewModel::class.java.simpleName,
                    "===== doOnNext it = $resourceReservation"
                )
                // The counter is read and then raised inside this subscriber.
                val counterValue = retryCounter.value ?: 0
                if (resourceReservation.status == Resource.Status.SUCCESS) {
                    // Success is not reported directly. It turns into a success result only once
                    // stored details with the matching date reach the combiner through
                    // detailsFlowable.
                    registrationSubject.pushCurrentValue()
                } else if (counterValue < 2 &&
                    (
                        resourceReservation.error == null ||
                            !retryableExceptions.contains((resourceReservation.error!!)::class)
                        )
                ) {
                    // Raising the counter re-runs the combiner, which yields loading unless
                    // resourceSubject already holds a reportable error.
                    retryCounter.onNext(counterValue + 1)
                } else {
                    resourceSubject.onNext(resourceReservation)
                }
            }
    }
}
