/*
 * Makes the barcode button container INVISIBLE when run. Unlike GONE, this keeps its layout space,
 * so its measured height, read elsewhere, stays unchanged.
 */
package com.telmebex.vaapp.boardingPass

import android.view.View
import android.widget.RelativeLayout
import com.telmebex.vaapp.R

internal class HideButtonContainerRunnable(
    private val activity: BoardingPassesActivity
) : Runnable {

    override fun run() {
        val barcodeButtonContainerView = activity.findViewById<RelativeLayout>(
            R.id.boarding_passes_barcode_button_container
        )
        barcodeButtonContainerView.visibility = View.INVISIBLE
    }
}
