/*
 * Handles the swipe-to-refresh gesture on the reservations list. It passes the fragment's
 * asInterface value and the hosting BaseActivity to ShareTarget$FileFormField.setDefaultImpl, then
 * sets two flags to true.
 */
package com.telmebex.vaapp.reservation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telmebex.vaapp.BaseActivity
import o.`AsyncLayoutInflater$OnInflateFinishedListener`
import o.KeyCycle
import o.`ShareTarget$FileFormField`

internal class ReservationsFragmentAsInterfaceOnRefreshListener(private val adapter: ReservationsFragment.asInterface, private val listener: `AsyncLayoutInflater$OnInflateFinishedListener`) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Throws KeyCycle when the fragment has no activity, and ClassCastException when the host
        // is not a BaseActivity.
        var activity: BaseActivity = (adapter.fragment.activity ?: throw KeyCycle("null cannot be cast to non-null type com.telmebex.vaapp.BaseActivity")) as BaseActivity
        `ShareTarget$FileFormField`.setDefaultImpl(ReservationsFragment.asInterface(adapter.fragment), activity)
        ReservationsFragment.onTransact(adapter.fragment).asInterface(true)
        this.listener.setDefaultImpl(true)
    }
}
