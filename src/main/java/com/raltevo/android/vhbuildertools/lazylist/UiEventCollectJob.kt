/*
 * A suspending job, run inside a coroutine, that subscribes a UiEventCollector to the view model's
 * effects flow. The collector uses the five navigation callbacks given at construction.
 */
package com.raltevo.android.vhbuildertools.lazylist

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel

/** Collects the view model's one-off navigation events and forwards each to its callback. */
internal class UiEventCollectJob(
    private val viewModel: MfaSelectionViewModel,
    private val onOtpScreen: () -> Unit,
    private val onLoginScreen: () -> Unit,
    private val onContactUs: () -> Unit,
    private val onCooldown: (Long) -> Unit,
    private val onTransactionalFailure: (PingErrorCode, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends while the flow emits, so this returns only when the flow completes or
        // the coroutine is cancelled. Each invoke builds a new collector.
        viewModel.effects.collect(
            UiEventCollector(
                onOtpScreen = onOtpScreen,
                onLoginScreen = onLoginScreen,
                onContactUs = onContactUs,
                onCooldown = onCooldown,
                onTransactionalFailure = onTransactionalFailure
            )
        )
    }
}
