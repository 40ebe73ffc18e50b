/*
 * Turns a flow of nullable special event themes into a flow of nullable theme variants. Collecting
 * the wrapper collects the source and passes each value through ThemeVariant.fromValue, so nothing
 * runs until a collector arrives, and each collector starts its own collection of the source.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant
import com.raltevo.android.vhbuildertools.featuretogglemodels.SpecialEventTheme

class BookingFlowWrapper(private val source: Flow<SpecialEventTheme?>) :
    Flow<ThemeVariant?> {

    override suspend fun collect(collector: FlowCollector<ThemeVariant?>) {
        source.collect(BookingMapCollector(collector))
    }

    // Maps each special event theme to its theme variant before passing it on.
    class BookingMapCollector(
        private val collector: FlowCollector<ThemeVariant?>,
    ) : FlowCollector<SpecialEventTheme?> {
        override suspend fun emit(value: SpecialEventTheme?) {
            // A null event, or one whose theme is null, is not dropped: null still goes to
            // fromValue.
            collector.emit(ThemeVariant.fromValue(value?.theme))
        }
    }
}
