package com.raltevo.android.vhbuildertools.trips2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer

/**
 * Shows a circular progress indicator in a lazy list item, ignoring the item scope and the changed
 * flags.
 */
internal object ProgressItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // All indicator parameters use their defaults
        CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
    }
}
