/*
 * Draws a scrollable column of timeline rows from bag events, sorting the caller's list in place
 * so the newest comes first. Each event is matched, ignoring case, to a BagEvent by resolved
 * string. The first row is selected and gets the active image; later rows get the inactive one.
 * Mishandled events are drawn as not active.
 */
package com.raltevo.android.vhbuildertools.bagtimeline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.raltevo.android.vhbuildertools.baggage5.Event
import com.raltevo.android.vhbuildertools.bindings.formatInstantDisplay

import java.util.ArrayList

@Composable
fun showTimeline(
    eventHistoryList: ArrayList<Event>,
    modifier: Modifier = Modifier
) {
    // Newest events first
    if (eventHistoryList.size > 1) {
        // This reorders the caller's list on every recomposition. The timestamps are compared as
        // text, and nulls go last.
        eventHistoryList.sortByDescending {
            it.getEventDateTime()
        }
    }
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        eventHistoryList.forEachIndexed { index, event ->
            val isFirstUpdated = index == 0
            // First and last are list positions, so if the event at either end is skipped, no
            // drawn row is selected or marked last.
            val isLastUpdated = eventHistoryList.lastIndex == index
            // Unlike the image lookup below, this comparison is case-sensitive.
            val isMishandledBagCase =
                event.getEventType() == stringResource(BagEvent.BAG_MISHANDLED.getEventType())

            // Events of an unknown type are not shown
            val image: Int = BagEvent.entries.firstOrNull { bag ->
                stringResource(bag.getEventType()).equals(event.getEventType(), ignoreCase = true)
            }?.let {
                if (isFirstUpdated) it.getActiveImage() else it.getInactiveImage()
            } ?: return@forEachIndexed

            // A null title is shown as empty text, and a null date is formatted from empty text.
            NativeBagTrackingTimelineItem(
                iconId = image,
                eventTitle = event.getEventTitle() ?: "",
                eventDate = event.getEventDateTime().orEmpty().formatInstantDisplay(),
                isSelected = isFirstUpdated,
                isLast = isLastUpdated,
                isActive = !isMishandledBagCase
            )
        }
    }
}
