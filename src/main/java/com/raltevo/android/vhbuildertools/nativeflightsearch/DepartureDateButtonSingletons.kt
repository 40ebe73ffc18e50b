/*
 * Keeps one shared composable-lambda wrapper around DepartureDateButtonLabel, typed as a
 * (RowScope, Composer, Int) function, so callers reuse a single instance instead of building a new
 * lambda on each composition.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function3

object DepartureDateButtonSingletons {
    @Suppress("UNCHECKED_CAST")
    var labelContent: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -867226701, false, DepartureDateButtonLabel
    ) as Function3<RowScope, Composer, Int, Unit>
        /**
         * Anyone can read the wrapper, but only this object can reassign it.
         */
        private set
}
