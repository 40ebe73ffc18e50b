/*
 * Fetches an upgrade offer response for one booking by reading the flight and its passengers from
 * local storage, then submitting the booking reference and a surname to OfferApi. The work runs as
 * one RxJava Single subscribed on the io scheduler. Any failure collapses into an empty
 * ResponseBody.
 */
package com.raltevo.android.vhbuildertools.upgrade

import android.net.ConnectivityManager
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.boardingpass2.passengerTypes
import com.raltevo.android.vhbuildertools.offerapi.OfferApi
import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import io.reactivex.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class FlightUrlRepository(
    private val service: OfferApi,
    private val connectivityManager: ConnectivityManager,
    private val passengerDao: PassengerDao2,
    private val flightDao: FlightDao,
    private val config: AppConfigStore,
) {
    /**
     * If the flight lookup finds nothing, flatMapSingle signals NoSuchElementException, which also
     * ends in the fallback.
     */
    fun loadUrl(recordLocator: String, flightId: String, plusGradeApiKey: String?): z<OfferApi.ResponseBody> = connectivityManager.connected()
        .subscribeOn(Schedulers.io())
        .andThen(flightDao.getFlight(recordLocator, flightId))
        .flatMapSingle {
            // A departed flight yields no passengers, so the chain ends in the error fallback below
            if (it.hasDeparted()) z.just(emptyList())
            else passengerDao.getPassengersByType(recordLocator, passengerTypes.map { type -> type.value })
        }
        .map {
            // Uses the first passenger in whatever order the DAO returns them; an empty list
            // throws here.
            it.first().surname
        }
        .flatMap { lastName ->
            val label = plusGradeApiKey?.let { UriParser.parse(it).toString() } ?: config.appLabel
            // The API key is the parsed and re-serialised plusGradeApiKey, or config.appLabel when
            // that is null. The recordLocator is sent both in the body and as a separate pnr
            // argument.
            service.submitPnr(
                pid = config.appName,
                requestBody = OfferApi.RequestBody(
                    pnr = recordLocator,
                    apiKey = label,
                    lastName = lastName
                ),
                pnr = recordLocator
            )
        }
        .onErrorReturn {
            // Errors from any upstream step, from the connectivity check to the service call, are
            // logged here, and subscribers get a default ResponseBody instead.
            AppLogger.e(FlightUrlRepository::class.java.simpleName, "cannot fetch url", it)
            OfferApi.ResponseBody()
        }
}
