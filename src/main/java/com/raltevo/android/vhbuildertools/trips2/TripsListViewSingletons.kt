/*
 * Holds single instances of the spacer and progress item lambdas, wrapped by
 * composableLambdaInstance and cast to the three-argument function shape taking a scope, Composer
 * and Int.
 */
package com.raltevo.android.vhbuildertools.trips2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object TripsListViewSingletons {
    val `lambda-1` = composableLambdaInstance(-253255401, false, SpacerItemLambda) as Function3<LazyItemScope, Composer, Int, Unit>
    val `lambda-2` = composableLambdaInstance(1556031758, false, ProgressItemLambda) as Function3<LazyItemScope, Composer, Int, Unit>
}
