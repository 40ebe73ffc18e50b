/*
 * Toggles a result card's expanded flag on tap. Expanding fills the nested container with one
 * inflated row per item, or rebinds the lone existing row when there is one child and one item.
 * Collapsing leaves the rows in place. Every path then passes the state to the holder's
 * asInterface.
 */
package com.telmebex.vaapp.specials

import android.view.View

import androidx.databinding.DataBindingUtil

import o.BrowserActionsFallbackMenuDialog
import o.setIndex
import o.toEven

internal class SearchFragmentResultsClickListener(
    private val impl: SearchFragment.setDefaultImpl,
    private val state: toEven.onTransact,
    private val target: SearchFragment.getDefaultImpl,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Flip the expanded flag.
        state.onTransact = !state.onTransact
        val nested = (target as SearchFragment.getDefaultImpl.setDefaultImpl).onTransact.asBinder
        if (state.onTransact) {
            // Rebuild unless there is exactly one child and one item; e.g. 1 child and 3 items
            // rebuilds, and an empty list just clears the container.
            if (nested.childCount != 1 || state.RemoteActionCompatParcelizer.size != 1) {
                nested.removeAllViews()

                // Inflate a row for each item.
                val inflater = setIndex.getDefaultImpl(v)
                for ((i, item) in state.RemoteActionCompatParcelizer.withIndex()) {
                    val binding = BrowserActionsFallbackMenuDialog.setDefaultImpl(inflater)
                    // i == 0 marks only the first row.
                    SearchFragment.setDefaultImpl.onTransact(impl, binding, i == 0, item)
                    nested.addView(binding.root)
                }

                // Hand the updated state to the holder.
                (target as SearchFragment.getDefaultImpl.setDefaultImpl).onTransact.asInterface(state)
                return
            }

            // Reuse the existing row for a single item.
            val binding = DataBindingUtil.getBinding<BrowserActionsFallbackMenuDialog>(nested.getChildAt(0))
                ?: BrowserActionsFallbackMenuDialog.setDefaultImpl(setIndex.getDefaultImpl(nested))
            // Item 0 is bound as first, matching the loop's flag.
            SearchFragment.setDefaultImpl.onTransact(impl, binding, true, state.RemoteActionCompatParcelizer[0])
        }

        // Hand the updated state to the holder.
        (target as SearchFragment.getDefaultImpl.setDefaultImpl).onTransact.asInterface(state)
    }
}
