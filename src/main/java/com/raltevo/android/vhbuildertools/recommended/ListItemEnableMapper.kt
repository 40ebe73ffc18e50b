/*
 * Mirror of the disable mapper. Bottom-sheet cards go to onAction as YourUpgradeSheetClick(true,
 * card) and web-view cards as YourTripClick(card, true). Any other card type produces no action.
 */
package com.raltevo.android.vhbuildertools.recommended

import com.raltevo.android.vhbuildertools.actions.BaseAction
import com.raltevo.android.vhbuildertools.actions.YourTripClick
import com.raltevo.android.vhbuildertools.actions.YourUpgradeSheetClick
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard

class ListItemEnableMapper(private val onAction: (BaseAction) -> Unit) : (ContentCard) -> Unit {

    override fun invoke(listItem: ContentCard) {
        when (listItem) {
            is ContentCard.BottomSheetContentCard -> onAction(YourUpgradeSheetClick(true, listItem))
            is ContentCard.WebViewContentCard -> onAction(YourTripClick(listItem, true))
            else -> Unit
        }
    }
}
