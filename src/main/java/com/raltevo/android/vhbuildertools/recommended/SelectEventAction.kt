/*
 * Sends a PagerAction.UpdateTabIndex that carries a fixed tab index to the given handler on each
 * call; index 2 dispatches UpdateTabIndex(2).
 */
package com.raltevo.android.vhbuildertools.recommended

import com.raltevo.android.vhbuildertools.actions.BaseAction
import com.raltevo.android.vhbuildertools.actions.PagerAction

internal class SelectEventAction(
    private val onEvent: (BaseAction) -> Unit,
    private val index: Int
) : () -> Unit {

    fun dispatchEvent() {
        onEvent(PagerAction.UpdateTabIndex(index))
    }

    override fun invoke() {
        dispatchEvent()
    }
}
