/*
 * On click, posts Unit to IconCompatParcelizer of
 * ReservationActivity.setDefaultImpl(connected.onTransact) as a payload-free signal.
 */
package com.telmebex.vaapp.reservation

import android.view.View

internal class PostValueClickListener(
    private val connected: ReservationActivity.onConnected
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReservationActivity.setDefaultImpl(connected.onTransact).IconCompatParcelizer.postValue(
            Unit
        )
    }
}
