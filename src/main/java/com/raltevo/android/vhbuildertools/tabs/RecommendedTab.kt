/*
 * Models the Recommended section's tabs as a sealed hierarchy, so a when over them must cover
 * every tab. Each tab carries its title and icon resource ids and an optional background colour,
 * where null means none. Visibility is decided per tab, and the RequestLocation marker is added to
 * the tabs that depend on location, here Trending.
 */
package com.raltevo.android.vhbuildertools.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.resources.R

/**
 * A tab of the Recommended section on Home; its title names it. The Specials tab holds the offer
 * cards that Adobe Target returned and shows only when there is one. Each tab shows its icon
 * beside the title; the Specials tab stands out on its own background.
 */
sealed class RecommendedTab(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val backgroundColor: Color? = null,
) {

    /** The tab's id, the title it shows. */
    val tabId: Int get() = titleRes

    /**
     * Every tab shows by default; only Specials overrides this, and it hides itself while its card
     * list is empty.
     */
    open fun isVisible(): Boolean = true

    /** A tab whose content depends on the user's location, which is asked for while it is shown. */
    interface RequestLocation

    /**
     * A data class rather than an object because it carries the cards; two instances with equal
     * card lists are equal.
     */
    data class Specials(val cards: ImmutableList<ContentCard>) : RecommendedTab(ResourceIds.recommend_specials_tab, R.drawable.recommend_specials_icon, SpecialsBackground) {
        override fun isVisible(): Boolean = cards.isNotEmpty()
    }

    data object YourTrip : RecommendedTab(ResourceIds.recommend_your_trip_tab, R.drawable.recommend_your_trip_icon)

    data object Trending : RecommendedTab(ResourceIds.recommend_trending_tab, R.drawable.recommend_trending_icon), RequestLocation
}

/** A pale amber behind the offers tab. */
private val SpecialsBackground = Color(0xFFFFF1D6)
