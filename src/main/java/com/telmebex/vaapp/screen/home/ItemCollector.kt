package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import com.raltevo.android.vhbuildertools.model.HomeSection

class ItemCollector(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<Any?>, HomeSection.Item) -> Unit {

    /**
     * Emits the content loaded for a single item.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, item: HomeSection.Item) {
        val flow = viewModel.itemContentLoader
            .load(item)
            .catch(ErrorLogger(viewModel))
        collector.emitAll(flow)
    }
}
