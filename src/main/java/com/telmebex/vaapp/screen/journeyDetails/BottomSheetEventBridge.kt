package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.journeydetails2.BottomSheetType
import com.raltevo.android.vhbuildertools.journeydetails2.BottomSheetUIEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference equivalent for function:
 * viewModel::setBottomSheetUIEvent
 */
internal class BottomSheetEventBridge(viewModel: JourneyDetailsViewModel) :
    FunctionReferenceImpl(
        2,
        viewModel,
        JourneyDetailsViewModel::class.java,
        "setBottomSheetUIEvent",
        "setBottomSheetUIEvent(" +
            "Lcom/telmebex/vaapp/screen/journeyDetails/entities/BottomSheetUIEvent;" +
            "Lcom/telmebex/vaapp/screen/journeyDetails/entities/BottomSheetType;)V",
        0
    ),
    (BottomSheetUIEvent, BottomSheetType) -> Unit {

    /**
     * Arity 2 in the super call must match these two parameters; the cast is safe because the
     * receiver passed up is always the view model.
     */
    override fun invoke(event: BottomSheetUIEvent, type: BottomSheetType) {
        (receiver as JourneyDetailsViewModel).setBottomSheetUIEvent(event, type)
    }
}
