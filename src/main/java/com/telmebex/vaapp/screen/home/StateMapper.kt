package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.ah.H
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import com.raltevo.android.vhbuildertools.entities.HomeContentState
import com.raltevo.android.vhbuildertools.state.initialDataState

class StateMapper(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<Any?>, HomeContentState) -> Unit {

    /**
     * Chooses the content source for the current state; each new state starts a fresh emitAll.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, state: HomeContentState) {
        val flow = when (state.status) {
            is HomeContentState.Status.Load, is HomeContentState.Status.Reload -> {
                val interactor = viewModel.homeInteractor
                // A missing context means the request is made with no parameters, not skipped.
                val params = state.context?.values ?: emptyMap()
                // Load and Reload take the same path; results are mapped by ContentResultMapper.
                interactor.contentFor(state, params).H(ContentResultMapper)
            }

            // With no status, a single initial data state is emitted so consumers still receive a
            // value.
            HomeContentState.Status.None -> flowOf(initialDataState())
        }
        collector.emitAll(flow)
    }
}
