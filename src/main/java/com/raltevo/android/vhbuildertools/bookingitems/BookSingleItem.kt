/*
 * Describes one booking tile: a title, an optional icon and link, and the analytics event whose
 * tracking value is passed to the ListItem constructor.
 */
package com.raltevo.android.vhbuildertools.bookingitems

import android.graphics.drawable.Drawable
import android.net.Uri
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent

data class BookSingleItem(
    val title: String,
    val icon: Drawable?,
    val uri: Uri?,
    val analyticsAction: AnalyticsEvent
) : ListItem(analyticsAction.getTrackingValue()) {
    var callback: ((BookSingleItem) -> Unit)? = null
        private set
}
