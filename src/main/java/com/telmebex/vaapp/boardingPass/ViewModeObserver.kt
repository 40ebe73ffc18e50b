/*
 * Stores each emitted mode on the activity through asBinder(state), then branches on
 * activity.onConnected(). BARCODE disables the barcode layout, calls
 * setInternalConnectionCallback(), passes a resources.setDefaultImpl(...) result to
 * accessibilityManager and keeps the screen on. DETAILS re-enables the layout, calls asBinder(),
 * passes a second such result and clears the screen-on flag. Every emission ends by handing
 * getDefaultImpl() to the analytics manager.
 */
package com.telmebex.vaapp.boardingPass

import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.getFirst
import o.getSize
import o.hasValue
import o.setSwitchMinWidth

internal class ViewModeObserver<T>(
    private val activity: BoardingPassesActivity
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as hasValue.asInterface?
        activity.asBinder(state)
        // The branch reads back onConnected() instead of the emitted value. If it returns null or
        // another value, neither branch runs.
        when (activity.onConnected()) {
            hasValue.asInterface.BARCODE -> {
                val barcodeLayoutView = activity.findViewById<FrameLayout>(R.id.boarding_passes_barcode_layout)
                barcodeLayoutView.isEnabled = false
                activity.setInternalConnectionCallback()
                activity.accessibilityManager.getDefaultImpl(
                    activity.resources.setDefaultImpl(
                        2131755009,
                        activity.asInterface()
                    )
                )
                // Keeping the screen on lasts only while in BARCODE mode, because the DETAILS
                // branch clears the flag again.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            hasValue.asInterface.DETAILS -> {
                val barcodeLayoutView = activity.findViewById<FrameLayout>(R.id.boarding_passes_barcode_layout)
                barcodeLayoutView.isEnabled = true
                activity.asBinder()
                activity.accessibilityManager.getDefaultImpl(
                    activity.resources.setDefaultImpl(
                        2131755010,
                        activity.asInterface()
                    )
                )
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // This call runs after either branch and also when neither matched.
        activity.analyticsManager.asInterface(activity.getDefaultImpl())
    }
}
