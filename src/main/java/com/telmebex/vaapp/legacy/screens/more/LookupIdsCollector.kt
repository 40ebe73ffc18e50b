/*
 * For each new-feature record, forwards the component ids for the More tab route, or null when the
 * record is null.
 */
package com.telmebex.vaapp.legacy.screens.more

import com.raltevo.android.vhbuildertools.featuretogglemodels.NewFeature
import com.raltevo.android.vhbuildertools.featuretogglemodels.findComponents
import com.raltevo.android.vhbuildertools.tabs.TabDestination
import kotlinx.coroutines.flow.FlowCollector

class LookupIdsCollector(
    private val collector: FlowCollector<List<String>?>,
    private val viewModel: MoreViewModel
) : FlowCollector<NewFeature?> {
    override suspend fun emit(value: NewFeature?) {
        val moreTabIndex: String = TabDestination.More.route
        // This is stored before emitting so that downstream list building reads the matching
        // tabIndex. A null record stores -1.
        viewModel.tabIndex = value?.tabBarVersion ?: -1
        collector.emit(
            value?.findComponents(
                moreTabIndex
            )
        )
    }
}
