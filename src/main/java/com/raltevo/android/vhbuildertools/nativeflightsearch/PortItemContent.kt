/*
 * Draws one search-result row of a lazy list for the port at the given index, passing the current
 * search text as the query, and follows it with an item spacer. Clicks go to a remembered
 * SelectPortAction, which tracks analytics and then reports the port.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

class PortItemContent(
    private val ports: List<NFSPort>,
    private val onEvent: (UiEvent) -> Unit,
    private val onPortSelected: (NFSPort) -> Unit,
    private val searchText: MutableState<String>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside ports, so the lazy list's item
        // count must match ports.size.
        val port = ports[index]
        val variant = searchText.value
        val onEvent = onEvent
        val onPortSelected = onPortSelected
        // Keyed on the port as well, so a row keeps its action across recompositions and gets a
        // new one when the port at this index changes.
        val function0 = remember(onEvent, onPortSelected, port) {
            SelectPortAction(onEvent, onPortSelected, port)
        }
        SearchResultItem(
            port = port,
            query = variant,
            onClick = function0
        )
        Spacer(Modifier.height(MDKTheme.spacing.itemSpacing))
    }
}
