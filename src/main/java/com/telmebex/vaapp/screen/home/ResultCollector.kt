/*
 * Hands one mishandled baggage action to the view model's baggage interactor, which dismisses or
 * reports the baggage the action carries. It is a suspend function of a CoroutineScope whose scope
 * argument is not read.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction

/**
 * Forwards a mishandled baggage action to the interactor.
 */
internal class ResultCollector(
    private val action: MishandledBaggageAction,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            is MishandledBaggageAction.Dismiss -> viewModel.mishandledBaggageInteractor.dismissBaggage(
                action.baggage
            )

            is MishandledBaggageAction.Report -> viewModel.mishandledBaggageInteractor.reportBaggage(
                action.baggage
            )
        }
    }
}
