/*
 * Flow catch-style handler for recent-flight display models that logs any thrown error remotely,
 * tagged with the view model's class name.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLogger(
    private val viewModel: HomeViewModel,
) : suspend (FlowCollector<RecentFlightCardDisplayModel>, Throwable) -> Unit {
    /**
     * Nothing is emitted to the collector, so the flow ends after the error with no replacement
     * value.
     */
    override suspend fun invoke(e: FlowCollector<RecentFlightCardDisplayModel>, error: Throwable) {
        viewModel.remoteLogger.log(
            ErrorLogData(
                tag = HomeViewModel::class.java.simpleName,
                exception = error,
            ),
        )
    }
}
