/*
 * Swipe-to-refresh callback that reaches the fragment through asInterface and calls getDefaultImpl
 * with true.
 */
package com.telmebex.vaapp.specials

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SearchFragmentRefreshListener(private val fragment: SearchFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Trigger a reload.
        SearchFragment.asInterface(fragment).getDefaultImpl(true)
    }
}
