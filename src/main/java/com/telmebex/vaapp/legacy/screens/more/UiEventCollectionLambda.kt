/*
 * Suspending block that collects the fragment's view-model event flow and passes each event to the
 * fragment through UiEventCollector and the companion forwarder.
 */
package com.telmebex.vaapp.legacy.screens.more

import kotlinx.coroutines.CoroutineScope

class UiEventCollectionLambda(
    private val fragment: MoreFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled; the scope
        // argument is not used.
        fragment.viewModel.actionEventsFlow
            .collect(UiEventCollector(fragment))
    }

    companion object {

        fun forwardUiEvent(fragment: MoreFragment, event: MoreScreenUiEvent) {
            processUiEvent(fragment, event)
        }

        private fun processUiEvent(fragment: MoreFragment, event: MoreScreenUiEvent) {
            fragment.handleUiEvent(event)
        }

    }
}
