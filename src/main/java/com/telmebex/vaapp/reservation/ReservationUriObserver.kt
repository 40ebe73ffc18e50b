/*
 * Reacts to a string value by passing it through getOrElse.onConnected and then getOrElse.read,
 * stopping at the first null. It then logs the auth-flow analytics event, and when
 * MediaSessionCompat$QueueItem.asBinder returns false, it passes the reservation_refresh
 * SwipeRefreshLayout to setIndex.asBinder.
 */
package com.telmebex.vaapp.reservation

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telmebex.vaapp.R
import o.`MediaSessionCompat$QueueItem`
import o.getOrElse
import o.setIndex

internal class ReservationUriObserver(private val activity: ReservationActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val ref = value as String? ?: return
        val output = getOrElse.onConnected(ref) ?: return
        val uri = getOrElse.read(output) ?: return

        activity.analyticsManager.getDefaultImpl(R.string.viewing_auth_screen, R.string.view_auth_screen_open_auth_flow_event)
        if (!`MediaSessionCompat$QueueItem`.asBinder(activity, uri, null)) {
            val refreshLayout = activity.onTransact(R.id.reservation_refresh) as SwipeRefreshLayout
            setIndex.asBinder(refreshLayout)
        }
    }
}
