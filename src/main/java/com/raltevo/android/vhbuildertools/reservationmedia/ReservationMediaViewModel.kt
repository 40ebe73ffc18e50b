package com.raltevo.android.vhbuildertools.reservationmedia

import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.MediaBindings
import com.raltevo.android.vhbuildertools.bindings.observeConnection
import com.raltevo.android.vhbuildertools.bindings.pushCurrentValue
import com.raltevo.android.vhbuildertools.bindings.toFlowableBuffered
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.core.Flowable
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.disposables.Disposable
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

    private var disposable: Disposable? = null

    val registrationSubject: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()

    // Errors of these types are reported at once instead of being counted as a retry
    private val retryableExceptions = listOf(
        ReservationNotFoundException::class,
        GroupException::class,
        ConnectException::class

    )
    private val acceptedStatuses = listOf(Resource.Status.ERROR, Resource.Status.SUCCESS)

    private var retryCounter: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    private val detailsFlowable =
        registrationSubject
            .toFlowableBuffered()
            .b0(Schedulers.c())
            .A0(Schedulers.c())
            .Y {
                AppLogger.d(
                    ReservationMediaViewModel::class.java.simpleName,
                    "===== daoFlowable.flatMap it = $it"
                )
                // Only the record locator drives the details lookup; the creation date is compared
                // later.
                it.first
            }
            .l(repository.reservationDetailsTransformer())

    private val resourceSubject: BehaviorSubject<Resource<*>> = BehaviorSubject.createDefault(Resource.loading())

    /**
     * combine results of DAO call and repository call
     */
    val resultLiveData: LiveData<Resource<ReservationDetailMetaData>> = Flowable.f(
        retryCounter.toFlowableBuffered(),
        detailsFlowable,
        resourceSubject.toFlowableBuffered(),
        { count: Int, detailsDao: ReservationDetails, resourceDao: Resource<*> ->
            val recordLocator = registrationSubject.g()?.first ?: ""
            val dateCreated = registrationSubject.g()?.second
            AppLogger.d(
                ReservationMediaViewModel::class.java.simpleName,
                "===== function3 count = $count status = ${resourceDao.status} " +
                    "dateCreated = $dateCreated " +
                    "details = $detailsDao"
            )
            // Success requires the stored creation date to equal the requested one, so stale
            // details from another booking under the same locator stay in loading.
            if (detailsDao.reservation?.dateCreated == dateCreated &&
                !dateCreated.isNullOrEmpty()
            ) {
                // first() throws when the main journey is empty, and the error handler then logs
                // it.
                val itineraryFlights: List<Flight> = mainJourney(detailsDao.flights)
                return@f Resource.success(
                    ReservationDetailMetaData(
                        recordLocator = recordLocator,
                        mediaUrl = MediaBindings.resolveUrl(
                            mediaConfig,
                            MediaBindings.resolutionFor(resources),
                            itineraryFlights.lastOrNull()
                        ),
                        destination = itineraryFlights.first().flightId
                    )
                )
            }
            // An error is shown once two retries have been counted, or at once when its exact
            // class is in the listed types.
            if (resourceDao.status == Resource.Status.ERROR &&
                (count >= 2 || resourceDao.error != null && retryableExceptions.contains((resourceDao.error)!!::class))
            ) {
                return@f Resource.error(resourceDao.error)
            }
            return@f Resource.loading()
        }
    )
        .z {
            AppLogger.e(
                ReservationMediaViewModel::class.java.simpleName,
                "===== error on mapping items",
                it
            )
        }
        .A0(Schedulers.c())
        .toLiveData()

    fun clearSubscription() {
        disposable?.dispose()
    }

    /**
     * Any earlier subscription is disposed first, so only one fetch feeds the counters at a time.
     */
    fun loadReservation(pnr: String, dateCreated: String) {
        disposable?.dispose()
        disposable = connectivityManager
            .observeConnection()
            .t(Schedulers.c())
            .A(Schedulers.c())
            .e(
                repository.fetchReservation(akamaiKey = "", pnr = pnr, dateCreated = dateCreated)
                    .b0(Schedulers.c())
                    .A0(Schedulers.c())
            )
            .H {
                // Only ERROR and SUCCESS pass, so loading emissions neither retry nor reach the
                // result.
                acceptedStatuses.contains(it.status)
            }
            .h0 {
                // A thrown error becomes an ERROR resource so it goes through the same retry
                // rules.
                Resource.error(it)
            }
            .u0 { resourceReservation ->
                AppLogger.d(
                    ReservationMediaViewModel::class.java.simpleName,
                    "===== doOnNext it = $resourceReservation"
                )
                // A missing counter value counts as zero.
                val counterValue = retryCounter.g() ?: 0
                if (resourceReservation.status == Resource.Status.SUCCESS) {
                    // Re-emitting the current registration makes the details stream read the
                    // freshly stored reservation.
                    registrationSubject.pushCurrentValue()
                } else if (counterValue < 2 &&
                    (
                        resourceReservation.error == null ||
                            !retryableExceptions.contains((resourceReservation.error!!)::class)
                        )
                ) {
                    // Bumping the counter re-runs the combine, which stays in loading until the
                    // count reaches two.
                    retryCounter.onNext(counterValue + 1)
                } else {
                    // Stored errors reach the combine, which reports them only under the rule
                    // checked there.
                    resourceSubject.onNext(resourceReservation)
                }
            }
    }
}
