/*
 * Chooses between Material 3's PullToRefreshBox and a plain Box with the same modifier and
 * content, so callers can switch pulling off without changing their layout.
 */
package com.raltevo.android.vhbuildertools.pulltorefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screens' pull-to-refresh container: a pull calls [onRefresh] and the indicator shows while
 * [isRefreshing]; with [enablePullToRefresh] off the content sits in a plain box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VAPullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enablePullToRefresh: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // With pulling off, isRefreshing and onRefresh are ignored. No indicator shows even while a
    // refresh runs, and onRefresh is never called from here.
    if (enablePullToRefresh) {
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = modifier, content = content)
    } else {
        Box(modifier = modifier, content = content)
    }
}
