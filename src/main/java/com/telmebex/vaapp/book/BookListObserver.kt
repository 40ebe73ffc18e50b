/*
 * Forwards each non-null list to the fragment's adapter; a null emission leaves the displayed list
 * unchanged.
 */
package com.telmebex.vaapp.book

import androidx.lifecycle.Observer
import o.getTrackTintMode

internal class BookListObserver<T>(
    private val fragment: BookFragment,
) : Observer<List<getTrackTintMode>?> {

    override fun onChanged(it: List<getTrackTintMode>?) {
        if (it != null) {
            fragment.adapter.submitList(it)
        }
    }
}
