package com.raltevo.android.vhbuildertools.actionsheet

import com.raltevo.android.vhbuildertools.action.Action2

/**
 * Provides actions to the action sheet.
 */
interface ActionProvider {
    /**
     * Returns the actions to be displayed in the action sheet.
     *
     */
    fun getActions(): List<Action2>
}
