package com.raltevo.android.vhbuildertools.recommended

import com.raltevo.android.vhbuildertools.actions.PagerAction
import com.raltevo.android.vhbuildertools.actions.RecommendedAction
import kotlinx.coroutines.CoroutineScope

/**
 * Any drag end reports OnDragStopped; the delta value is not used.
 */
class ScrollEventHandler(private val onAction: (RecommendedAction) -> Unit) : suspend CoroutineScope.(Float) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, delta: Float): Unit = onAction(PagerAction.OnDragStopped)
}
