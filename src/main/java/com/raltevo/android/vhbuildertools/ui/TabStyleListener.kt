/*
 * Restyles tab text each time a TabLayout tab is selected. It passes the layout, the tab, the
 * current tab count and two view ids to styleTabText, along with any extra TextView styling. The
 * count is read through a function at each selection, so it reflects later changes.
 */
package com.raltevo.android.vhbuildertools.ui

import android.widget.TextView
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.styleTabText
import com.raltevo.android.vhbuildertools.strings.ViewIds
import com.google.android.material.tabs.TabLayout

open class TabStyleListener(
    tabLayout: TabLayout?,
    private val getTabCount: () -> Int,
    private val additionalTextStyling: (TextView.() -> Unit)? = null
) : TabLayout.OnTabSelectedListener {

    /**
     * This is a mutable copy so that detach can clear it. While it is null, selections only log.
     */
    private var tabLayout: TabLayout? = tabLayout

    override fun onTabSelected(tab: TabLayout.Tab?) {
        AppLogger.d(TabStyleListener::class.java.simpleName, "===== tab selected")
        tabLayout?.let {
            styleTabText(
                it,
                tab,
                getTabCount(),
                ViewIds.viewRef2,
                ViewIds.viewRef3,
                additionalTextStyling
            )
        }
    }

    /**
     * Reselecting or leaving a tab changes no styling.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    fun detach() {
        tabLayout = null
    }
}
