/*
 * Flow collector that passes each emitted event, in order, to the fragment's handleUiEvent.
 */
package com.telmebex.vaapp.legacy.screens.more

import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(
    private val fragment: MoreFragment,
) : FlowCollector<MoreScreenUiEvent> {
    /**
     * emit returns only after the fragment has handled the event, so a slow handler holds back the
     * next one.
     */
    override suspend fun emit(value: MoreScreenUiEvent) {
        onUiEvent(value)
    }

    private suspend fun onUiEvent(event: MoreScreenUiEvent) {
        UiEventCollectionLambda.forwardUiEvent(fragment, event)
    }
}
