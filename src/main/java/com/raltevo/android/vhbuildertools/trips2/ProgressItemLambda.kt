/*
 * Supplies a lazy-list item that shows a circular progress indicator.
 */
package com.raltevo.android.vhbuildertools.trips2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal val ProgressItemLambda: @Composable LazyItemScope.() -> Unit = {
        // All indicator parameters use their defaults
        CircularProgressIndicator()
}
