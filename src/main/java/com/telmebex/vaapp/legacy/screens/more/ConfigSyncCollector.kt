package com.telmebex.vaapp.legacy.screens.more

import com.raltevo.android.vhbuildertools.eh.g
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The Boolean value is ignored; every call re-emits everything from a fresh syncConfig result.
 */
class ConfigSyncCollector(
    private val viewModel: MoreViewModel
) : suspend (FlowCollector<Unit>, Boolean) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Unit>, value: Boolean) =
        collector.emitAll(
            g.a(viewModel.reservationRepository.syncConfig())
        )
}
