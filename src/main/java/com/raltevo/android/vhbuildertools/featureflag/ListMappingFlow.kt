/*
 * Flow that, on each collect, wraps the caller's collector in a new ToggleListCollector and
 * collects the upstream into it. Every collection therefore gets its own wrapper and its own run
 * of the upstream.
 */
package com.raltevo.android.vhbuildertools.featureflag

import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListMappingFlow(
    private val upstream: Flow<List<FeatureToggleData>>
) : Flow<List<FeatureToggleData>> {
    override suspend fun collect(collector: FlowCollector<List<FeatureToggleData>>) {
        val mappingCollector = ToggleListCollector(collector)
        upstream.collect(mappingCollector)
    }
}
