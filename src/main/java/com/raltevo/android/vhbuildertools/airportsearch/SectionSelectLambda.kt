/*
 * Suspend callback for choosing a saved search item. It builds a Route from the item's origin and
 * destination ports. It reruns a recent search with its id and departure date, or selects a
 * favourite route.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import kotlinx.coroutines.CoroutineScope

internal class SectionSelectLambda(
    private val item: SearchItemData,
    private val vm: NfsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = item.nfsData
        val route = Route(
            origin = data.nfsOriginPort,
            destination = data.nfsDestinationPort,
        )
        // Other types take no action here but still reach the steps below.
        when (item.type) {
            NFSSearch.SearchType.RECENT -> {
                vm.searchRecent(
                    route = route,
                    searchId = item.id,
                    departureDate = data.nfsDepartureDate,
                )
            }

            NFSSearch.SearchType.FAVOURITE -> {
                vm.selectRoute(route, notifyListChanged = true)
            }

            else -> {}
        }
        // These three steps run for every item type, after the type-specific call.
        vm.setPassengerTypes(item.passengers)
        vm.trackSelectionStatic(item.type)
        vm.onRouteRestored(route)
    }
}
