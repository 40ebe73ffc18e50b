/*
 * Fills the adult and child guest containers of the activity's layout from a guest list and
 * refreshes the all-guests RecyclerView adapter with the same split. The optional binder supplies
 * the icon and tint for every row.
 */
package com.telmebex.vaapp.reservation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmebex.vaapp.R
import o.MediaSessionCompat
import o.getFingerprint
import o.indexOfKey

internal class GuestListUpdater(
    private val ai: ReservationActivity.asInterface,
    private val list: List<indexOfKey>,
    private val binder: getFingerprint.asBinder?
) : Runnable {
    override fun run() {
        val strokeColor = ReservationActivity.asInterface.asInterface(ai)
        val adult: ViewGroup = ReservationActivity.asInterface.onTransact(ai)
                .setInternalConnectionCallback.asBinder
        val child: ViewGroup = ReservationActivity.asInterface.onTransact(ai)
                .setInternalConnectionCallback.onTransact
        // With a null binder, both the icon and the tint passed to each row are null.
        val strokeIcon = binder?.asInterface
        val iconTintColor = binder?.IconCompatParcelizer
        // Split the guests into the always shown part and the rest
        val guests = MediaSessionCompat.QueueItem.getDefaultImpl(list, strokeColor)
        val adult_list = guests.onTransact
        val child_list = guests.asBinder
        // Each container is sized to its own part's count before its rows are filled by index, so
        // the two counts must match the loops that follow.
        MediaSessionCompat.QueueItem.setDefaultImpl(adult, adult_list.size)
        MediaSessionCompat.QueueItem.setDefaultImpl(child, child_list.size)
        adult_list.forEachIndexed { index, guest ->
            MediaSessionCompat.QueueItem.asInterface(adult, guest, index, strokeIcon, iconTintColor)
        }
        child_list.forEachIndexed { index, guest ->
            MediaSessionCompat.QueueItem.asInterface(child, guest, index, strokeIcon, iconTintColor)
        }
        // Repeats the split with the same strokeColor source and hands the adapter only the
        // asBinder part. The adapter must already be a ReservationActivity.asBinder, or the cast
        // throws.
        ReservationActivity.asInterface.onTransact(ai)
                .root.findViewById<RecyclerView>(R.id.reservation_view_all_guests)
                .apply {
                    val adapter = adapter as ReservationActivity.asBinder
                    adapter.getDefaultImpl = MediaSessionCompat.QueueItem.getDefaultImpl(
                        list,
                        ReservationActivity.asInterface.asInterface(ai)
                    ).asBinder
                    // A full refresh is needed because the adapter's whole list is replaced.
                    adapter.notifyDataSetChanged()
                }
    }
}
