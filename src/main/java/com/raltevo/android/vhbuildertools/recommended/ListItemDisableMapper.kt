/*
 * Sends a content card to onAction as a disabled click. Bottom-sheet cards become
 * YourUpgradeSheetClick and web-view cards become YourTripClick, both with false. Any other card
 * type is ignored.
 */
package com.raltevo.android.vhbuildertools.recommended

import com.raltevo.android.vhbuildertools.actions.BaseAction
import com.raltevo.android.vhbuildertools.actions.YourTripClick
import com.raltevo.android.vhbuildertools.actions.YourUpgradeSheetClick
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard

class ListItemDisableMapper(private val onAction: (BaseAction) -> Unit) : (ContentCard) -> Unit {

    override fun invoke(listItem: ContentCard) {
        // The flag's position differs: it is the first argument of the sheet click and the second
        // of the trip click.
        when (listItem) {
            is ContentCard.BottomSheetContentCard -> onAction(YourUpgradeSheetClick(false, listItem))
            is ContentCard.WebViewContentCard -> onAction(YourTripClick(listItem, false))
            else -> Unit
        }
    }
}
