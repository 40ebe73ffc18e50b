/*
 * Makes the details container INVISIBLE when run. It then stops drawing and receiving touches but
 * still occupies its layout space.
 */
package com.telmebex.vaapp.boardingPass

import android.view.View
import android.widget.LinearLayout
import com.telmebex.vaapp.R

internal class HideDetailsContainerRunnable(
    private val activity: BoardingPassesActivity
) : Runnable {

    override fun run() {
        val detailsContainerView =
            activity.findViewById<LinearLayout>(R.id.boarding_passes_details_container)
        detailsContainerView.visibility = View.INVISIBLE
    }
}
