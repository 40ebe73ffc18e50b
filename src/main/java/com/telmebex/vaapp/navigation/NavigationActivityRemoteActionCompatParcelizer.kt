package com.telmebex.vaapp.navigation

import android.view.View

// Forwards a click to the wrapped view, then notifies the activity.
internal class NavigationActivityViewClickForwarder(
    private val view: View,
    private val activity: NavigationActivity
) : View.OnClickListener {

    /**
     * Performs the wrapped view's click first, so its own listeners run before the activity is
     * notified.
     */
    override fun onClick(v: View) {
        this.view.performClick()
        NavigationActivity.getDefaultImpl(this.activity)
    }
}
