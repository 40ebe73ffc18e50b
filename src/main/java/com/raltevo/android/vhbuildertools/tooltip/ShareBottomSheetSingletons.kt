/*
 * Holds a shared lazy-list item composable that draws only a vertical gap of the theme's medium
 * spacing.
 */
package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

object ShareBottomSheetSingletons {

    /**
     * As a val in an object, every caller reuses this same lambda instance.
     */
    val spacerItemContent: @Composable LazyItemScope.() -> Unit =
        { ->
            Spacer(
                modifier = Modifier
                    .height(MDKTheme.spacing.medium)
            )
        }
}
