/*
 * Passes BARCODE to asBinder on the activity's IconCompatParcelizer() object on every click,
 * whichever view was clicked.
 */
package com.telmebex.vaapp.boardingPass

import android.view.View
import o.hasValue

internal class BarcodeClickListener(
    private val activity: BoardingPassesActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.IconCompatParcelizer()
            .asBinder(hasValue.asInterface.BARCODE)
    }
}
