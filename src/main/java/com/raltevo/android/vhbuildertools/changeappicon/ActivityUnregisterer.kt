package com.raltevo.android.vhbuildertools.changeappicon

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Only drops its weak hold on the activity; it never finishes the activity.
 */
class ActivityUnregisterer(view: Activity): Unregisterable {

    /**
     * Hold onto activity weakly, avoids memory leaks
     */
    private val activityRef = WeakReference(view)

    override fun unregister() {
        activityRef.clear()
    }
}
