package com.raltevo.android.vhbuildertools.tabs

import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.collections.ItemList
import com.raltevo.android.vhbuildertools.injection.ResourceIds

/**
 * A tab of the Recommended section on Home; its title names it. The Specials tab holds the offer
 * cards that Adobe Target returned and shows only when there is one.
 */
sealed class RecommendedTab(@StringRes val titleRes: Int) {

    /** The tab's id, the title it shows. */
    val tabId: Int get() = titleRes

    open fun isVisible(): Boolean = true

    /** A tab whose content depends on the user's location, which is asked for while it is shown. */
    interface RequestLocation

    data class Specials(val cards: ItemList<ContentCard>) : RecommendedTab(ResourceIds.recommend_specials_tab) {
        override fun isVisible(): Boolean = cards.isNotEmpty()
    }

    data object YourTrip : RecommendedTab(ResourceIds.recommend_your_trip_tab)

    data object Trending : RecommendedTab(ResourceIds.recommend_trending_tab), RequestLocation
}
