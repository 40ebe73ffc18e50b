/*
 * Jumps the given list state to its first item without animation, suspending until done.
 */
package com.raltevo.android.vhbuildertools.journeyList

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToFirstItem(state: LazyListState) {
    state.scrollToItem(index = 0)
}
