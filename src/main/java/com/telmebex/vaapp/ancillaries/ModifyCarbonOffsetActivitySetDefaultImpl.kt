/*
 * Observes a nullable integer code and, only when it equals 0, shows a dialog with a formatted
 * resource message and a positive button.
 */
package com.telmebex.vaapp.ancillaries

import androidx.lifecycle.Observer
import o.binarySearch
import o.getOrElse
import o.getSize

internal class ModifyCarbonOffsetActivitySetDefaultImpl<T>(val activity: ModifyCarbonOffsetActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A null or any nonzero code returns early, so no dialog appears.
        val errorCode = t as Int?
        if (errorCode != 0) {
            return
        }

        val resources = activity.resources
        binarySearch.asBinder(activity)
            .setMessage(getSize.asBinder(resources, 2131886259, getOrElse.asBinder(getSize.asBinder(activity.resources, 2131886282))))
            .setPositiveButton(2131886666, ModifyCarbonOffsetActivitySetDefaultImpl3(this))
            .show()
    }
}
