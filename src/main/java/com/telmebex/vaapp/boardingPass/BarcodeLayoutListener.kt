/*
 * Acts as a one-shot layout listener that waits until the watched view has a nonzero size. It then
 * hands the activity the barcode layout height minus the button container height. If the current
 * value is null or DETAILS, it also shifts the barcode layout and its contents down by
 * activity.onTransact().
 */
package com.telmebex.vaapp.boardingPass

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.telmebex.vaapp.R
import o.hasValue

class BarcodeLayoutListener(
    private val view: View,
    private val activity: BoardingPassesActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first means the body runs at most once. If the view has no size on
        // that pass, nothing is adjusted.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            val barcodeLayoutView = activity.findViewById<FrameLayout>(R.id.boarding_passes_barcode_layout)
            val barcodeLayoutHeight = barcodeLayoutView.height

            val barcodeButtonContainerView = activity.findViewById<RelativeLayout>(
                R.id.boarding_passes_barcode_button_container
            )
            val barcodeButtonContainerHeight = barcodeButtonContainerView.height

            // For example, a 900 px barcode layout with a 150 px button container passes 750.
            activity.asInterface(barcodeLayoutHeight - barcodeButtonContainerHeight)
            // Null takes the same path as DETAILS. Any other value leaves both translations
            // unchanged.
            when (activity.IconCompatParcelizer().onConnectionSuspended.value) {
                null, hasValue.asInterface.DETAILS -> {
                    val barcodeLayoutView = activity.findViewById<FrameLayout>(R.id.boarding_passes_barcode_layout)
                    barcodeLayoutView.translationY =
                        activity.onTransact().toFloat()

                    val barcodeContentsView = activity.findViewById<LinearLayout>(
                        R.id.boarding_passes_barcode_contents
                    )
                    barcodeContentsView.translationY =
                        activity.onTransact().toFloat()
                }
            }
        }
    }
}
