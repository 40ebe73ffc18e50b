/*
 * Turns a JSON web message into a booking lookup and publishes the outcome through resultLiveData.
 * submitPayload parses the booking reference and surname and drops the message unless both are
 * non-blank. loadMedia then runs the reservation fetch, the flight fetch and the media URL lookup
 * on the io scheduler. Each result or error is posted as a Resource, and a successful result with
 * data also starts a trip load. Each of the three chains is held in its own disposable and is
 * disposed before it is replaced, so a new payload cancels the chain still running for the
 * previous one.
 */
package com.telmebex.vaapp.legacy.screens.ssoContent

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.resolutionFor
import com.raltevo.android.vhbuildertools.bindings.resolveUrl
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.flightcard3.DXWebMessage
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.model.Flight
import io.reactivex.Single
import io.reactivex.SingleSource
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SsoContentViewModel(
    private val reservationRepository: ReservationRepository,
    private val departureManager: ReservationTripLoader,
    private val mediaConfig: FlightImageHelper,
    resources: Resources,
) : ViewModel() {

    /**
     * Built once from the constructor's Resources and passed to every resolveUrl call in
     * buildResult.
     */
    private val mediaHelper = resolutionFor(resources)

    /**
     * Holds only the latest subscription of its chain; the code that reassigns it disposes the old
     * value first.
     */
    private var payloadDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null
    private var departureDisposable: Disposable? = null

    val resultLiveData = MutableLiveData<Resource<DXResponseEntity>>()

    /**
     * Single.filter yields a Maybe, so a rejected pair completes empty and nothing is posted. With
     * no subscribeOn, parsing runs on the calling thread.
     */
    fun submitPayload(payload: String) {
        payloadDisposable?.dispose()
        payloadDisposable = Single.fromCallable { parsePayload(payload) }
            .filter { isValidPair(it) }
            .subscribe { pair -> publishPair(pair) }
    }

    // Reads the booking reference and surname out of the web message JSON.
    private fun parsePayload(payload: String): Pair<String?, String?> {
        val message = GsonInstrumentation.fromJson(
            Gson(),
            payload,
            DXWebMessage::class.java
        )
        return message.payload.pnr to message.payload.lastName
    }

    /**
     * Both values must be non-null and non-blank, so ("ABC123", " ") is rejected.
     */
    private fun isValidPair(pair: Pair<String?, String?>): Boolean {
        AppLogger.d(TAG, "===== filter $pair")
        return pair.first?.isNotBlank() == true && pair.second?.isNotBlank() == true
    }

    /**
     * The non-null assertions hold because isValidPair only passes pairs whose two values are
     * non-null.
     */
    private fun publishPair(pair: Pair<String?, String?>) {
        loadMedia(pair.first!!, pair.second!!)
    }

    private fun loadMedia(pnr: String, surname: String) {
        AppLogger.d(TAG, "===== publisher $pnr $surname")
        loadDisposable?.dispose()
        // The repository takes the surname before the reference. flatMapSingle turns each emitted
        // load result into one Single, so a stream that emits several results posts several
        // values.
        loadDisposable = reservationRepository.fetch(surname, pnr, null)
            .flatMapSingle { loadResult -> fetchMedia(pnr, surname, loadResult) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> onLoadResult(result) },
                { error -> onLoadError(error) }
            )
    }

    /**
     * Both branches post the same result. Only a SUCCESS result with non-null data also starts the
     * trip load, keyed by the entity's pnr.
     */
    private fun onLoadResult(result: Resource<DXResponseEntity>) {
        AppLogger.d(TAG, "===== subscribe ${result.status}")
        val payload = result.data
        if (payload == null || result.status != Resource.Status.SUCCESS) {
            resultLiveData.postedValue = result
        } else {
            observeDeparture(payload.pnr)
            resultLiveData.postedValue = result
        }
    }

    private fun onLoadError(error: Throwable) {
        AppLogger.d(TAG, "===== errorReturn ${error.localizedMessage}")
        // Any error in the chain ends it and is posted as an error Resource instead of a
        // data-bearing one.
        resultLiveData.postedValue = Resource.error(error)
    }

    private fun fetchMedia(
        pnr: String,
        surname: String,
        result: Resource<*>
    ): SingleSource<Resource<DXResponseEntity>> {
        // Only SUCCESS goes on to fetch flights. Any other status is passed through with empty
        // media and destination fields.
        return when (result.status) {
            Resource.Status.SUCCESS -> reservationRepository.fetchFlights(pnr)
                .map { response -> buildResult(result, pnr, surname, response) }
            else -> Single.fromCallable { errorResult(result, pnr, surname) }
        }
    }

    private fun buildResult(
        resource: Resource<*>,
        pnr: String,
        surname: String,
        response: Pair<List<Flight>, String>,
    ): Resource<DXResponseEntity> {
        val (segments, destinationCode) = response
        // The media URL comes from the last flight in the list. An empty list passes a null
        // segment to resolveUrl.
        val segment = segments.lastOrNull()
        val mediaUrl = mediaConfig.resolveUrl(mediaHelper, segment)
        return resource.withData(
            DXResponseEntity(
                pnr = pnr,
                mediaUrl = mediaUrl,
                destinationCode = destinationCode,
                surname = surname,
            )
        )
    }

    private fun errorResult(
        resource: Resource<*>,
        pnr: String,
        surname: String,
    ): Resource<DXResponseEntity> {
        // withData keeps the incoming resource's status, so a non-success status reaches the
        // observer unchanged, with blank media and destination fields.
        return resource.withData(
            DXResponseEntity(
                pnr = pnr,
                mediaUrl = "",
                destinationCode = "",
                surname = surname,
            )
        )
    }

    private fun observeDeparture(recordLocator: String) {
        departureDisposable?.dispose()
        // The trip load runs on io with no result or error handlers. Its outcome is not posted to
        // resultLiveData.
        departureDisposable = departureManager.loadTrip(recordLocator)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    data class DXResponseEntity(
        val pnr: String,
        val mediaUrl: String,
        val destinationCode: String,
        val surname: String,
    )

    companion object {
        private val TAG = SsoContentViewModel::class.java.simpleName
    }
}
