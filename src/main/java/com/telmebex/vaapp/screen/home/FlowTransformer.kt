package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlowTransformer(
    private val viewModel: HomeViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, index: Any?) {
        (index as Number).toInt()

        collector.emitAll(com.raltevo.android.vhbuildertools.ah.i.q(viewModel.homeInteractor.observeUpdates()))
    }
}
