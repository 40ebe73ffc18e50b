/*
 * Checks that HomeBookViewModel sends each book item to its router method along with the value of
 * that item's feature flag, and that the Book tab's car tile links to the car-hire page. routes()
 * answers flags from a map, clicks all four items once before a router is set and once after, and
 * returns what the router recorded. Clicks made before the router exists must therefore leave no
 * trace.
 */
package com.raltevo.android.vhbuildertools.homebook

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.bookingitems.BookSingleItem
import com.raltevo.android.vhbuildertools.bookingitems.BookingItemsViewModel
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.model.HomeBookItemType
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's book section: each item opens its route with the flag that the route needs; the Book tab's tiles their pages. */
@RunWith(RobolectricTestRunner::class)
class HomeBookRoutingTest {

    private class Flags(private val values: Map<FeatureFlag.BooleanFlag, Boolean?>) : FeatureFlagService2 {
        override fun initialize(mobileKey: String, application: Application) = Unit
        override fun isInitialized(): Boolean = true
        /**
         * A flag missing from the map reads as null, the same as a flag mapped to null.
         */
        override fun value(flag: FeatureFlag.BooleanFlag): Boolean? = values[flag]
    }

    private fun routes(flags: Map<FeatureFlag.BooleanFlag, Boolean?>): List<String> {
        val opened = mutableListOf<String>()
        val viewModel = HomeBookViewModel(HomeBookInteractorImpl(Flags(flags)))
        // This first round of clicks comes before any router is set, and the expected lists hold
        // only the four entries from the second round.
        listOf(HomeBookItemType.Nfs, HomeBookItemType.CarTrawler, HomeBookItemType.HopperHotels, HomeBookItemType.Default)
            .forEach(viewModel::onItemClick)
        viewModel.router = object : HomeBookRouter {
            override fun openDefaultBook() { opened += "book" }
            override fun openNfs(isNFSDisabled: Boolean) { opened += "flights disabled=$isNFSDisabled" }
            override fun openCarTrawler(isCarTrawlerEnabled: Boolean) { opened += "cars enabled=$isCarTrawlerEnabled" }
            override fun openHopperHotels(isHopperHotelsEnabled: Boolean) { opened += "hotels enabled=$isHopperHotelsEnabled" }
        }
        listOf(HomeBookItemType.Nfs, HomeBookItemType.CarTrawler, HomeBookItemType.HopperHotels, HomeBookItemType.Default)
            .forEach(viewModel::onItemClick)
        return opened
    }

    @Test
    fun itemsOpenTheirRoutesWithTheirFlagsAndNothingWithoutRouter() {
        // A null Nfs flag and absent CarTrawler and HopperHotels flags all reach the router as
        // false.
        assertEquals(
            listOf("flights disabled=false", "cars enabled=false", "hotels enabled=false", "book"),
            routes(mapOf(FeatureFlag.Toggle.Nfs to null))
        )
        // The Nfs flag goes through unchanged as isNFSDisabled, so true here means flights are
        // disabled.
        assertEquals(
            listOf("flights disabled=true", "cars enabled=true", "hotels enabled=false", "book"),
            routes(mapOf(FeatureFlag.Toggle.Nfs to true, FeatureFlag.Toggle.CarTrawler to true, FeatureFlag.Toggle.HopperHotels to false))
        )
    }

    @Test
    fun theHireACarTileOpensTheCarHirePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The !! requires listItems to hold a value as soon as the view model is built.
        val tiles = BookingItemsViewModel(app.resources, NavigationLinks(app)).listItems.value!!.filterIsInstance<BookSingleItem>()
        // single demands exactly one tile tracked as BOOK_HIRE_A_CAR, and the last path segment of
        // its URI names the page.
        assertEquals("car-hire", tiles.single { it.analyticsAction == AnalyticsEvent.BOOK_HIRE_A_CAR }.uri!!.lastPathSegment)
    }
}
