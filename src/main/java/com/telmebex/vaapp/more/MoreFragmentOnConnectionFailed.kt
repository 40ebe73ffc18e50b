package com.telmebex.vaapp.more

import androidx.lifecycle.Observer

/**
 * Submits the observed list to the fragment's adapter, or an empty list when there is none.
 */
internal class `MoreFragment$onConnectionFailed`<T>(
    private val fragment: MoreFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // A null value submits an empty list, so the adapter is cleared rather than left showing
        // stale rows.
        val list = value as List<*>?
        MoreFragment.asBinder(fragment).submitList(list ?: emptyList())
    }
}
