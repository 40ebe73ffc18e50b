package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.raltevo.android.vhbuildertools.nfs.SearchItemData

// The flight search's screen events that its event handler (rememberNFSStateHolder) reads.

/** An alert dialog closed. */
data object NFSDismissEvent : UiEvent

/** The origin field tapped: the port search opens for the origin. */
data object NfsEventSearch : UiEvent

/** The destination field tapped: the port search opens for the destination. */
data object NfsEventClear : UiEvent

/** A saved search picked from the list (the widget's and the landing's). */
data class NfsEventItemRemove(val data: SearchItemData) : UiEvent

/** A saved search picked in the port search. */
data class OnSearchItemClick(val data: SearchItemData) : UiEvent

/** The favourite search's deletion confirmed. */
data class DeleteFavouriteSearchEvent(val data: SearchItemData) : UiEvent

/** The recent search's deletion confirmed. */
data class DeleteRecentSearchEvent(val data: SearchItemData) : UiEvent

/** A recent search's remove button: asks to confirm. */
data class OnDeleteRecentSearch(val data: SearchItemData) : UiEvent

/** A recent search made a favourite. */
data class OnFavouriteSearchAdd(val data: SearchItemData) : UiEvent

/** The reviewed search saved as a favourite. */
data class OnSaveSearchClick(val data: NFSSearchWithPassengersAndPorts?) : UiEvent

/** The location button: asks for the location permission. */
data object OnGeoLocationClick : UiEvent

/** The recent searches' clear-all button: asks to confirm. */
data object OnClearAllRecentSearches : UiEvent

/** The review's new-search button. */
data object OnResetRoute : UiEvent

/** A date field of the review tapped: the calendar opens. */
data object NfsEventDateSelected : UiEvent

/** The calendar sheet closed. */
data object NfsCalendarDismissEvent : UiEvent

/** The route cleared. */
data object OnClearRoute : UiEvent

/** The review's search button, with the promo code entered (none: null). */
data class OnBookFlight(val data: String?) : UiEvent

/** The multi-city link. */
data object OnOpenViewType : UiEvent

/** The top bar's menu button: a new search. */
data object ButtonClickAction : UiEvent
