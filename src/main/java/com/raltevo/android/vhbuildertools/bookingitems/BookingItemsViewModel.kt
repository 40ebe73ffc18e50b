/*
 * Builds the booking screen's list once, during construction, and publishes it through listItems.
 * It reads titles, icons and URLs from resource arrays and, for two of the actions, takes links
 * from NavigationLinks. The four analytics events are matched to array entries by position, so
 * each array needs at least four entries in the same order. Indexing past the end of a shorter
 * array fails.
 */
package com.raltevo.android.vhbuildertools.bookingitems

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.mapTypedArray
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.injection.ArrayIds
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent

class BookingItemsViewModel(
    private val resources: Resources,
    private val urlConfig: NavigationLinks
) : ViewModel() {
    /**
     * This is exposed as read-only LiveData. The init block casts it back to set the value, which
     * works because the object created here is a MutableLiveData.
     */
    val listItems: LiveData<List<ListItem>> = MutableLiveData()

    private val placeholder = ListItem.BannerItem("", "", "", "", null, null)

    init {
        val titles = resources.getStringArray(ArrayIds.bookTitles)
        // Each icon is resolved by loadIcon, with the TypedArray as receiver and the element index
        // as argument.
        val icons = resources.mapTypedArray(ArrayIds.bookIcons) { loadIcon(this, it) }

        // This order decides which title, icon and URL each event gets: index 0 reads the first
        // entry of every array.
        val analyticsToTrack =
            listOf(
                AnalyticsEvent.BOOK_FLIGHTS,
                AnalyticsEvent.BOOK_HIRE_A_CAR,
                AnalyticsEvent.BOOK_HOTELS,
                AnalyticsEvent.BOOK_TRAVEL_INSURANCE
            )

        val urls = resources.getStringArray(ArrayIds.bookUrls)

        val items: List<BookSingleItem> =
            analyticsToTrack.mapIndexed { index, action ->
                BookSingleItem(
                    titles[index],
                    icons[index],
                    when (action) {
                        // Car hire and hotels ignore the URL array entry at their index. Every
                        // other action parses its entry, and an empty entry gives a null link.
                        AnalyticsEvent.BOOK_HIRE_A_CAR -> urlConfig.carBaseLink()
                        AnalyticsEvent.BOOK_HOTELS -> urlConfig.shopUrl
                        else ->
                            urls[index]
                                .nullIfEmpty()
                                ?.parseUri()
                    },
                    analyticsToTrack[index]
                )
            }

        // The banner placeholder comes first, followed by one tile per booking action.
        (listItems as MutableLiveData<List<ListItem>>).value = listOf(placeholder) + items
    }

    private fun loadIcon(
        icons: TypedArray,
        index: Int
    ): Drawable = resources.requireDrawable(icons.resourceIdAt(index))

    /**
     * A missing entry yields 0, which loadIcon passes to requireDrawable unchanged.
     */
    private fun TypedArray.resourceIdAt(
        index: Int
    ): Int = getResourceId(index, 0)
}
