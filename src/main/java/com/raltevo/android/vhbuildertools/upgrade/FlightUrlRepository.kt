package com.raltevo.android.vhbuildertools.upgrade

import android.net.ConnectivityManager
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.util.observeConnection
import com.raltevo.android.vhbuildertools.passenger.PassengerTypes
import com.raltevo.android.vhbuildertools.offerapi.OfferApi
import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao

/**
 * Builds the upgrade offer request from a stored flight and its passengers and posts it.
 */
@StabilityInferred(parameters = 0)
class FlightUrlRepository(
    private val service: OfferApi,
    private val connectivityManager: ConnectivityManager,
    private val passengerDao: PassengerDao,
    private val flightDao: FlightDao,
    private val config: AppConfigStore,
) {
    /**
     * Every failure, including no connection, an empty passenger list or an API error, resolves to
     * an empty ResponseBody rather than an error.
     */
    fun loadUrl(recordLocator: String, flightId: String, plusGradeApiKey: String?): z<OfferApi.ResponseBody> = connectivityManager.observeConnection()
        .A(com.raltevo.android.vhbuildertools.Gg.a.c())
        .f(flightDao.getFlight(recordLocator, flightId))
        .g {
            // A departed flight yields no passengers, so the chain ends in the error fallback below
            if (it.hasDeparted()) z.t(emptyList())
            else passengerDao.getPassengersByType(recordLocator, PassengerTypes.defaultTypes())
        }
        .u {
            // The first passenger's surname is used; an empty list throws here and falls through
            // to the fallback below.
            it.first().surname
        }
        .o { lastName ->
            val label = plusGradeApiKey?.let { UriParser.parse(it) } ?: config.appLabel
            // The record locator is sent both in the body and as the cid argument.
            service.submitPnr(
                address = config.appName,
                requestBody = OfferApi.RequestBody(
                    recordLocator = recordLocator,
                    label = label,
                    lastName = lastName
                ),
                cid = recordLocator
            )
        }
        .y {
            // Logs under the class simple name so the failure can be traced before it is replaced
            // by an empty body.
            AppLogger.e(FlightUrlRepository::class.java.simpleName, "cannot fetch url", it)
            OfferApi.ResponseBody()
        }
}
