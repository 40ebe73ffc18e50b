/*
 * Sends a throwable to the view model's remote logger as error data tagged with HomeViewModel's
 * simple class name. The collector argument is ignored and nothing is emitted, so the signature
 * fits a Flow.catch handler that only reports the failure.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.logging.LogData

internal class HomeErrorLogger(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<FlightCardDisplayModel>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<FlightCardDisplayModel>, e: Throwable) {
        val remoteLogger: RemoteLogger = viewModel.remoteLogger
        remoteLogger.log(LogData.ErrorLogData(HomeViewModel::class.java.simpleName, e))
    }
}
