/*
 * Gives four label views inside a view the same width after layout, using the width of the widest
 * label. It runs once per registration, skips views that have no measured size yet, and then sets
 * every label to the largest width it found.
 */
package com.telmebex.vaapp.reservation

import android.view.View
import android.view.ViewTreeObserver
import com.telmebex.vaapp.R

class MenuItemWidthLayoutListener(
    private val view: View,
    private val activity: ReservationActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val vto = view.viewTreeObserver
        // Removing the listener first means later layout passes, including those caused by
        // setWidth below, do not run this again.
        vto.removeOnGlobalLayoutListener(this)
        if (view.measuredWidth <= 0) return
        if (view.measuredHeight <= 0) return

        val viewIds = listOf(R.id.flightInfo, R.id.seat, R.id.anyAvailableSeat, R.id.openToBuy)

        // Give every label the width of the widest one
        val width = viewIds.maxByOrNull { ReservationActivity.labelView(view, it).width }?.run {
            ReservationActivity.labelView(view, this).width
        } ?: 0
        viewIds.forEach {
            ReservationActivity.labelView(view, it).setWidth(width)
        }
    }
}
