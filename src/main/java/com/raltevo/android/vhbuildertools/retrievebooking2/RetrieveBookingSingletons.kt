/*
 * Provides one shared composable item for lazy lists: a Spacer whose height follows the top system
 * bar insets, so the list's first content sits below that bar.
 */
package com.raltevo.android.vhbuildertools.retrievebooking2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Because topInsetSpacer is a val on an object, every caller reuses the same lambda instance.
 */
object RetrieveBookingSingletons {
    // List item that reserves the height of the top system bars
    val topInsetSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
    }
}
