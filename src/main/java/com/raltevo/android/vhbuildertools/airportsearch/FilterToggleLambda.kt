/*
 * Suspend callback for a filter toggle: when toggled it resets the search; otherwise, only with
 * forceUpdate, it passes the current route origin's code to setPromoCode.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import kotlinx.coroutines.CoroutineScope

internal class FilterToggleLambda(
    private val toggled: Boolean,
    private val vm: NfsViewModel,
    private val forceUpdate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (toggled) {
            vm.resetSearch()
        } else if (forceUpdate) {
            val origin = vm.routeState.value.origin
            vm.setPromoCode(origin?.code)
        }
    }
}
