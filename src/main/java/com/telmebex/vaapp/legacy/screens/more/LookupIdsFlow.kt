/*
 * Exposes a new-feature flow as a flow of More-tab component ids by collecting the source through
 * LookupIdsCollector, which also updates the view model's tabIndex.
 */
package com.telmebex.vaapp.legacy.screens.more

import com.raltevo.android.vhbuildertools.featuretogglemodels.NewFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LookupIdsFlow(
    private val source: Flow<NewFeature?>,
    private val viewModel: MoreViewModel
) : Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        source.collect(
            LookupIdsCollector(collector, viewModel)
        )
    }
}
