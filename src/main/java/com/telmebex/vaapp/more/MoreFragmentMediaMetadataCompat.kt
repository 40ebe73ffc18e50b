package com.telmebex.vaapp.more

import androidx.lifecycle.Observer
import o.`MediaSessionCompat$QueueItem`
import o.setIndex
import o.setSwitchMinWidth

/**
 * Logs the event and opens the [o.layoutChildRight.onConnectionSuspended] link; if that link
 * can't be opened, the fragment's view is handed to [setIndex.asBinder].
 */
internal class `MoreFragment$MediaMetadataCompat`<T>(
    private val fragment: MoreFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        setSwitchMinWidth.getDefaultImpl(fragment.analyticsManager, 2131886216, 2131886184)
        // A detached fragment logs the event but opens neither the link nor the fallback.
        fragment.context?.run {
            val url = fragment.urlConfig.onConnectionSuspended.value
            // The fallback runs only on a false result and needs the view to still exist.
            if (`MediaSessionCompat$QueueItem`.asBinder(this, url, fragment.customTabsIntent).not()) {
                fragment.view?.let { setIndex.asBinder(it) }
            }
        }
    }
}
