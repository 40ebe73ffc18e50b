/*
 * Pager actions select a tab by index, mark the end of a drag, or replace the whole promo banner
 * map.
 */
package com.raltevo.android.vhbuildertools.actions

import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import kotlinx.collections.immutable.ImmutableMap

sealed interface PagerAction: BaseAction {
    data class UpdateTabIndex(val index: Int) : PagerAction
    data object OnDragStopped : PagerAction
    data class UpdateMboxes(val mBoxes: ImmutableMap<PromoBanner, Any>) : PagerAction
}
