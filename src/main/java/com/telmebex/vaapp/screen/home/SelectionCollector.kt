package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import com.raltevo.android.vhbuildertools.model.HomeSection

class SelectionCollector(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<Any?>, Pair<HomeSection.Item, Boolean>) -> Unit {

    /**
     * Maps one selected item and its selected flag to the content loaded for that pair with the
     * current content config.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, selection: Pair<HomeSection.Item, Boolean>) {
        val (item, isSelected) = selection
        val flow = viewModel.selectionContentLoader
            .load(item, isSelected, viewModel.contentConfig)
            .catch(HomeErrorLogger(viewModel))
        collector.emitAll(flow)
    }
}
