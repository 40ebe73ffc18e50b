/*
 * Holds a list of title choices, the selected index, a select callback and an optional cancel
 * callback.
 */
package com.raltevo.android.vhbuildertools.selector

data class TitleSelector(
    val items: List<String>,
    val currentIndex: Int,
    val onSelect: (newIndex: Int) -> Unit,
    val onCancel: (() -> Unit)?
)
