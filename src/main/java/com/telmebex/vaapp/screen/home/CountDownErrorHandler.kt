/*
 * Suspend block, run in a coroutine scope, that reports a banner error to the view model's remote
 * logger under a fixed count-down banner tag.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.banner2.BannerError
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import kotlinx.coroutines.CoroutineScope

internal class CountDownErrorHandler(
    private val error: BannerError,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.remoteLogger.log(
            ErrorLogData(
                tag = "T&L-CountDownBanner",
                exception = when (error) {
                    is BannerError.Fatal -> error.exception
                    is BannerError.Warning -> error.exception
                },
            ),
        )
    }
}
