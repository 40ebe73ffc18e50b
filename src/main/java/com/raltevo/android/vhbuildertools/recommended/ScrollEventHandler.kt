/*
 * Suspending handler that ignores its scope and float argument and always sends
 * PagerAction.OnDragStopped to onAction.
 */
package com.raltevo.android.vhbuildertools.recommended

import com.raltevo.android.vhbuildertools.actions.PagerAction
import com.raltevo.android.vhbuildertools.actions.BaseAction
import kotlinx.coroutines.CoroutineScope

class ScrollEventHandler(private val onAction: (BaseAction) -> Unit) : suspend (CoroutineScope, Float) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, delta: Float): Unit = onAction(PagerAction.OnDragStopped)
}
