/*
 * Builds a bottom-sheet model with an edit entry and a delete entry, each with a title and
 * subtitle read from the injected Resources. initActions builds the model and stores it in a
 * lateinit field, and getActions returns that field, so initActions must run first. Calling
 * getActions before that throws UninitializedPropertyAccessException. Each later initActions call
 * replaces the stored model together with its click callbacks.
 */
package com.raltevo.android.vhbuildertools.upgrades

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel
import com.raltevo.android.vhbuildertools.bottomsheet.MenuAction
import kotlinx.collections.immutable.persistentListOf
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds

class ActionsBuilder(
    private val resources: Resources
) {

    // State
    private lateinit var actions: BottomSheetDataModel

    /**
     * Delete is always enabled. The caller's callback runs on tap.
     */
    private fun createDeleteAction(onDeleteClick: () -> Unit): MenuAction {
        return MenuAction(
            title = resources.getString(ResourceIds.deleteActionTitle),
            details = resources.getString(ResourceIds.deleteActionSubtitle),
            titleIcon = IdIds.deleteIcon,
            isEnabled = true,
            onClick = onDeleteClick
        )
    }

    /**
     * Built the same way as the delete entry and also always enabled; only the strings, the icon
     * and the callback differ.
     */
    private fun createEditAction(onEditClick: () -> Unit): MenuAction {
        return MenuAction(
            title = resources.getString(ResourceIds.editActionTitle),
            details = resources.getString(ResourceIds.editActionSubtitle),
            titleIcon = IdIds.editIcon,
            isEnabled = true,
            onClick = onEditClick
        )
    }

    fun getActions(): BottomSheetDataModel {
        return actions
    }

    /**
     * The sheet title is read from resources on each call, so a call after a configuration change
     * picks up the current strings.
     */
    fun initActions(onEditClick: () -> Unit, onDeleteClick: () -> Unit) {
        // The two-element array is spread into the persistent list, so the sheet lists edit before
        // delete.
        actions = BottomSheetDataModel(
            title = resources.getString(ResourceIds.actionsSheetTitle),
            menuAction = persistentListOf(
                *arrayOf(
                    createEditAction(onEditClick),
                    createDeleteAction(onDeleteClick)
                )
            )
        )
    }
}
