package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel

class JourneyFlowLambda(private val viewModel: JourneyDetailsViewModel) : suspend (FlowCollector<JourneyDetailsDataModel>, Int) -> Unit {

    /**
     * A refreshCount above zero makes every fetch bypass the cache, for example on
     * pull-to-refresh.
     */
    override suspend operator fun invoke(collector: FlowCollector<JourneyDetailsDataModel>, refreshCount: Int) {
        // Empty booking references are filtered out first, so no deep link or fetch starts until a
        // reference exists.
        val actionFlow = combine(
            NonEmptyStringFlow(viewModel.passengerNameRecord),
            viewModel.passengerLastName,
            PairStringsLambda()
        ).onEach(PairConsumerLambda(viewModel))

        // flatMapLatest cancels the running fetch whenever the pnr, surname or flags change, so
        // only the newest request emits.
        val combinedFlow = combine(
            actionFlow,
            viewModel.flightCardFlags,
            PairWithFlagsLambda()
        ).flatMapLatest {
            RequestFlowLambda(viewModel, refreshCount)(it)
        }

        collector.emitAll(combinedFlow)
    }
}
