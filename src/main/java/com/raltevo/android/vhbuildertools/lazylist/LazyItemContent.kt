/*
 * Renders one row of a Compose lazy list of MFA devices. The list calls it with a row index, and
 * it passes that device to MFAMethodButton with wrapped click and long-click callbacks.
 */
package com.raltevo.android.vhbuildertools.lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.authentication.MFADevice

class LazyItemContent(
    private val items: List<MFADevice>,
    private val onItemClick: (MFADevice) -> Unit,
    private val onItemLongClick: (MFADevice) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keyed on the callback, so the same wrapper survives recomposition and is rebuilt only
        // when a new callback instance arrives.
        val onClick = remember(onItemClick) { ItemClickForwarder(onItemClick) }
        val onLongClick = remember(onItemLongClick) { ItemLongClickForwarder(onItemLongClick) }
        MFAMethodButton(item, onClick, onLongClick)
    }
}
