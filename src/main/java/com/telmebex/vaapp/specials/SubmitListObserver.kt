package com.telmebex.vaapp.specials

import androidx.lifecycle.Observer

/**
 * Observes list updates and submits new list to adapter
 */
private class SubmitListObserver<T>(private val adapter: LocationInputFragment.onTransact): Observer<List<T>?> {
    /**
     * A null list is passed through unchanged to the adapter.
     */
    override fun onChanged(t: List<T>?) {
        adapter.submitList(t)
    }

}
