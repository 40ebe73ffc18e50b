/*
 * A click on a bottom sheet content card, recording whether the CTA was tapped.
 */
package com.raltevo.android.vhbuildertools.actions

import com.raltevo.android.vhbuildertools.adobecontent.ContentCard

data class YourUpgradeSheetClick(
    val isCta: Boolean,
    val listItem: ContentCard.BottomSheetContentCard
): BaseAction
