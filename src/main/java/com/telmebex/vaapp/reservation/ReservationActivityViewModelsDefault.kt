/*
 * Handles each pair sent by the view model. With no message, or one that
 * setInteractionEnabled.onTransact accepts, it starts the next screen with the record locator plus
 * a flight and passenger id. Otherwise it shows the message in a snackbar over the refresh layout.
 */
package com.telmebex.vaapp.reservation

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import o.`KeyAttributes$Loader`
import o.calcPathPosition
import o.getSize
import o.getkeyFramePositions
import o.setIndex
import o.setInteractionEnabled
import o.setMinWidthHeightInternal

internal class `ReservationActivity$viewModels$default`<T>(
        private val activity: ReservationActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // A null update returns at once. Otherwise the outer pair holds an inner id pair and an
        // optional message.
        val pair = data as `KeyAttributes$Loader`<*, *>? ?: return
        // The inner pair is read with !! only on the navigation path, so a missing pair throws
        // there. On the message path it is never read.
        val ids = pair.onTransact as `KeyAttributes$Loader`<*, *>?
        val message = pair.asBinder as String?
        if (message == null || setInteractionEnabled.onTransact(message)) {
            // No message to show: open the next screen for this flight and passenger
            val params = arrayOf(
                    `KeyAttributes$Loader`("recordLocator", ReservationActivity.`MediaBrowserCompat$ItemReceiver`(activity)),
                    `KeyAttributes$Loader`("flightId", ids!!.onTransact),
                    `KeyAttributes$Loader`("passengerId", ids.asBinder))
            getkeyFramePositions.setDefaultImpl(activity, "ctx")
            getkeyFramePositions.setDefaultImpl(setMinWidthHeightInternal::class.java, "activity")
            getkeyFramePositions.setDefaultImpl(params, "params")
            // The intent is built from the activity, the target class and three named params. For
            // example, flightId comes from the inner pair's first value and passengerId from its
            // second.
            activity.startActivity(calcPathPosition.getDefaultImpl.onTransact.asBinder(activity,
                    setMinWidthHeightInternal::class.java, params))
            return
        }

        // 2131362345 is the reservation_refresh layout
        val refreshLayout = activity.onTransact(2131362345) as SwipeRefreshLayout?
        getkeyFramePositions.getDefaultImpl(refreshLayout, "reservation_refresh")
        val snackbar = setIndex.onTransact(refreshLayout, message)
        val view = snackbar.view
        val resources = activity.resources
        getkeyFramePositions.getDefaultImpl(resources, "resources")
        // The background colour is set on the snackbar's own view before setIndex.asInterface runs
        // and before show, so the snackbar is styled before it appears.
        view.setBackgroundColor(getSize.onTransact(resources, 2131099982))
        setIndex.asInterface(snackbar)
        snackbar.show()
    }
}
