/*
 * Defines the five bottom-tab destinations, each pairing a view id with a route string, and looks
 * them up by either key. Both lookups share one lazily built list, and the two maps are derived
 * from it on first use. Nothing is built until findById or findByName is first called.
 */
package com.raltevo.android.vhbuildertools.tabs

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.res.Ids

@StabilityInferred(parameters = 1)
sealed class TabDestination(
    val tabId: Int,
    val route: String
) {

    @StabilityInferred(parameters = 1)
    data object Home : TabDestination(
        tabId = Ids.navigationHome,
        route = "home"
    )

    @StabilityInferred(parameters = 1)
    data object Book : TabDestination(
        tabId = Ids.navigationBook,
        route = "book"
    )

    @StabilityInferred(parameters = 1)
    data object Trips : TabDestination(
        tabId = Ids.navigationTrips,
        route = "trips"
    )

    @StabilityInferred(parameters = 1)
    data object Specials : TabDestination(
        tabId = Ids.navigationSpecials,
        route = "specials"
    )

    @StabilityInferred(parameters = 1)
    data object More : TabDestination(
        tabId = Ids.navigationMore,
        route = "more"
    )

    internal companion object TabLookup {

        /**
         * Returns null for an id that no tab uses.
         */
        fun findById(id: Int): TabDestination? = loadById()[id]

        fun findByName(name: String): TabDestination? = loadByName()[name]

        /**
         * Kotlin's lazy synchronizes initialization by default, so concurrent first calls build
         * each map only once.
         */
        private val tabsById: Lazy<Map<Int, TabDestination>> = lazy { buildTabsById() }
        private val tabsByName: Lazy<Map<String, TabDestination>> = lazy { buildTabsByName() }
        private val allTabs: Lazy<List<TabDestination>> = lazy { buildAllTabs() }

        private fun loadById(): Map<Int, TabDestination> = tabsById.value

        private fun loadByName(): Map<String, TabDestination> = tabsByName.value

        private fun loadAll(): List<TabDestination> = allTabs.value

        /**
         * associateBy keeps the last tab for a repeated key, so two tabs with the same id would
         * leave only the later one in the map.
         */
        private fun buildTabsById(): Map<Int, TabDestination> =
            loadAll().associateBy { it.tabId }

        private fun buildTabsByName(): Map<String, TabDestination> =
            loadAll().associateBy { it.route }

        /**
         * This order (Home, Book, More, Trips, Specials) differs from declaration order and only
         * matters if keys repeat.
         */
        private fun buildAllTabs() = listOf(Home, Book, More, Trips, Specials)
    }
}
