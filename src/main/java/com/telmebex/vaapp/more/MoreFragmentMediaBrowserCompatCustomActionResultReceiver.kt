package com.telmebex.vaapp.more

import androidx.lifecycle.Observer
import o.`MediaSessionCompat$QueueItem`
import o.setIndex
import o.setSwitchMinWidth

/**
 * Logs the event and opens the [o.layoutChildRight.RatingCompat] link; if that link can't be
 * opened, the fragment's view is handed to [setIndex.asBinder].
 */
internal class `MoreFragment$MediaBrowserCompat$CustomActionResultReceiver`<T>(
    private val fragment: MoreFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        setSwitchMinWidth.getDefaultImpl(fragment.analyticsManager, 2131886216, 2131886162)
        // The event is logged before this check, so a detached fragment still records the tap but
        // opens nothing.
        val context = fragment.context ?: return
        val uri = fragment.urlConfig.RatingCompat.value
        // The fallback runs only when the link call returns false; a view that is already gone
        // ends the handler without it.
        if (!`MediaSessionCompat$QueueItem`.asBinder(context, uri, fragment.customTabsIntent)) {
            val view = fragment.view ?: return
            setIndex.asBinder(view)
        }
    }
}
