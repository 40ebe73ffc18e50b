/*
 * Names each alert dialog kind a caller can pick, plus a DEFAULT entry.
 */
package com.raltevo.android.vhbuildertools.nfs

enum class AlertDialogState {
    DELETE_FAVOURITE_SEARCH,
    DELETE_RECENT_SEARCH,
    CLEAR_ALL_RECENT_SEARCHES,
    GEO_LOCATION,
    FAVOURITE_SEARCH_LIMIT,
    MORE_THAN_NINE_PASSENGERS,
    UNACCOMPANIED_MINOR,
    PHONE_CAPABILITIES_ERROR,
    DEFAULT,
}
