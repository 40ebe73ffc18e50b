/*
 * A suspend block that collects the ViewModel's effects for as long as its coroutine runs, handing
 * each one to NavigateToLoginCollector so that onNavigate fires.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import kotlinx.coroutines.CoroutineScope

internal class NavigateToLoginCollectJob(
    private val viewModel: MfaCooldownViewModel,
    private val onNavigate: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect(
            NavigateToLoginCollector(onNavigate),
        )
    }
}
