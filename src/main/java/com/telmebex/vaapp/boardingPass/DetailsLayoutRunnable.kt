/*
 * Resets the details container's translationZ to 0 when run, which removes any extra z-offset that
 * raised it above sibling views.
 */
package com.telmebex.vaapp.boardingPass

import android.widget.LinearLayout
import com.telmebex.vaapp.R

internal class DetailsLayoutRunnable(
    private val activity: BoardingPassesActivity
) : Runnable {

    override fun run() {
        val detailsContainerView =
            activity.findViewById<LinearLayout>(R.id.boarding_passes_details_container)
        detailsContainerView.translationZ = 0f
    }
}
