package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.Route2
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import kotlinx.coroutines.CoroutineScope

internal class SectionSelectLambda(
    private val item: SearchItemData,
    private val vm: NfsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = item.getNfsData()
        val route = Route2(
            createdDate = data.getCreatedDate(),
            origin = data.originId,
        )
        // RECENT restores the route with its saved search id and departure date, FAVOURITE only
        // selects the route and asks for a list refresh, any other type skips route setup.
        when (item.getType()) {
            NFSSearch.SearchType.RECENT -> {
                vm.searchRecent(
                    route = route,
                    searchId = data.getSearchId(),
                    departureDate = data.getDepartureDate(),
                )
            }

            NFSSearch.SearchType.FAVOURITE -> {
                vm.selectRoute(route, notifyListChanged = true)
            }

            else -> {}
        }
        // These three calls run for every search type, including ones that skipped route setup
        // above.
        vm.setPassengerTypes(item.getPassengers())
        vm.trackSelectionStatic(item.getType())
        vm.onRouteRestored(route)
    }
}
