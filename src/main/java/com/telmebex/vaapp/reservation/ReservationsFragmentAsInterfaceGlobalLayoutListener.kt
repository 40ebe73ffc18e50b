/*
 * Sets the placeholder's position once, after a layout pass. It unregisters itself at once, then
 * does nothing if the observed view has no measured size. Otherwise it pads the placeholder's top
 * so the placeholder is centred in the root below the app bar.
 */
package com.telmebex.vaapp.reservation

import android.view.View
import android.view.ViewTreeObserver
import o.`AsyncLayoutInflater$OnInflateFinishedListener`

class ReservationsFragmentAsInterfaceGlobalLayoutListener(private val view: View, private val adapter: ReservationsFragment.asInterface, private val listener: `AsyncLayoutInflater$OnInflateFinishedListener`) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed before the size checks, so a zero-size pass is never retried by
        // this listener.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        if (view.getMeasuredWidth() <= 0) {
            return
        }
        if (view.getMeasuredHeight() <= 0) {
            return
        }
        val reservationsRoot: View = ReservationsFragment.onTransact(adapter.fragment).write
        val height: Int = reservationsRoot.height
        val reservationsAppBar: View = ReservationsFragment.onTransact(adapter.fragment).getDefaultImpl
        val height2: Int = reservationsAppBar.height
        val reservationsPlaceholder: View = listener.onConnected
        // Example: root 1000, app bar 200 and placeholder 100 give a top padding of (1000 - 200) /
        // 2 - 100 / 2 = 350; integer division drops any remainder.
        val height3: Int = reservationsPlaceholder.height
        // Centre the placeholder vertically in the space below the app bar.
        reservationsPlaceholder.setPadding(0, (height - height2) / 2 - height3 / 2, 0, 0)
    }
}
