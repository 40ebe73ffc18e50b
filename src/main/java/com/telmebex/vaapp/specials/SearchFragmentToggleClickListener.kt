package com.telmebex.vaapp.specials

import android.view.View

import o.toEven

/**
 * The holder is cast to the onTransact kind; any other holder throws.
 */
internal class SearchFragmentToggleClickListener(private val state: toEven.onConnected,
        private val target: SearchFragment.getDefaultImpl) : View.OnClickListener {
    override fun onClick(v: View) {
        // Flip the flag and hand the updated state to the holder.
        state.setDefaultImpl = !state.setDefaultImpl
        (target as SearchFragment.getDefaultImpl.onTransact).onTransact.setDefaultImpl(state)
    }
}
