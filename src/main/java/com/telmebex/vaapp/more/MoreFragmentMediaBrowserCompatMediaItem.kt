package com.telmebex.vaapp.more

import androidx.lifecycle.Observer
import o.`MediaSessionCompat$QueueItem`
import o.setIndex
import o.setSwitchMinWidth

/**
 * Logs the event and opens the [o.layoutChildRight] `MediaBrowserCompat$MediaItem` link; if that
 * link can't be opened, the fragment's view is handed to [setIndex.asBinder].
 */
internal class `MoreFragment$MediaBrowserCompat$MediaItem`<T>(
    private val fragment: MoreFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        setSwitchMinWidth.getDefaultImpl(fragment.analyticsManager, 2131886216, 2131886164)
        // Without a context nothing opens, though the event has already been logged above.
        fragment.context?.run {
            val url = fragment.urlConfig.`MediaBrowserCompat$MediaItem`.value
            // The view fallback runs only when the link call returns false, and is skipped if the
            // view is already gone.
            if (!`MediaSessionCompat$QueueItem`.asBinder(this, url, fragment.customTabsIntent)) {
                fragment.view?.let { setIndex.asBinder(it) }
            }
        }
    }
}
