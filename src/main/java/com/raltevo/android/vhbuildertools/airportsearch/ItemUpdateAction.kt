/*
 * Applies a chosen route to the view model, or returns the fare form to its default state when the
 * route is null. With a route, updateRoute runs first with notifyChange set, and onRouteRestored
 * follows only when shouldReset is true.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.FormState
import com.raltevo.android.vhbuildertools.nfs.Route
import kotlinx.coroutines.CoroutineScope

internal class ItemUpdateAction(
    private val item: Route?,
    private val nfs: NfsViewModel,
    private val shouldReset: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedItem = item
        if (selectedItem != null) {
            nfs.updateRoute(selectedItem, notifyChange = true)
            if (shouldReset) {
                nfs.onRouteRestored(selectedItem)
            }
        } else {
            nfs.setFareState(FormState.DefaultState)
        }
    }
}
