package com.raltevo.android.vhbuildertools.nfs

/**
 * A data class to hold the user's recent and favourite searches.
 */
data class SavedSearches(
    val favouriteSearches: List<SearchItemData> = emptyList(),
    val recentSearches: List<SearchItemData> = emptyList()
)
