/*
 * Screen state: HistoryViewModel leaves both fields null while loading and fills either items or
 * error otherwise.
 */
package com.raltevo.android.vhbuildertools.history

import com.raltevo.android.vhbuildertools.flightfilter.ListItem

data class HistoryUiModel(
    val items: List<ListItem>? = null,
    val error: Throwable? = null,
)
