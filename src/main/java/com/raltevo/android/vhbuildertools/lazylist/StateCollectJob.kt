package com.raltevo.android.vhbuildertools.lazylist

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel

/** Feeds every login state emitted by the view model back into it as an event; never completes. */
internal class StateCollectJob(private val viewModel: MfaSelectionViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope receiver is unused; cancellation of the caller's scope stops collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginStateFlow.collect(StateCollector(viewModel))
    }
}
