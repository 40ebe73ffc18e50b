/*
 * Remove event for a search item, with a dialog flag defaulting to true.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.nfs.SearchItemData

data class OnRemoveClick(
    val data: SearchItemData,
    val toShowDialog: Boolean = true
) : UiEvent
