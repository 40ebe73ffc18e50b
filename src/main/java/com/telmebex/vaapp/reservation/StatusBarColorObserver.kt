/*
 * Applies a pair of colours from each emitted loader: onTransact becomes the collapsing toolbar's
 * content scrim colour and asBinder the window status bar colour. Null emissions are ignored.
 */
package com.telmebex.vaapp.reservation

import androidx.lifecycle.Observer
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.telmebex.vaapp.R
import o.KeyAttributes

internal class StatusBarColorObserver(
    private val activity: ReservationActivity
) : Observer<KeyAttributes.Loader<Int, Int>> {
    override fun onChanged(it: KeyAttributes.Loader<Int, Int>?) {
        it?.let {
            (activity.onTransact(R.id.reservationCollapsingToolBarLayout) as CollapsingToolbarLayout)
                    .setContentScrimColor(it.onTransact)
            activity.window.statusBarColor = it.asBinder
        }
    }
}
