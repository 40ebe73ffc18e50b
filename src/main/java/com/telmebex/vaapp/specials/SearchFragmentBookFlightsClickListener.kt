/*
 * Tap handler for a result's book action: sends a string with the item's asBinder to
 * Dimension.Type.setDefaultImpl, then passes the localized title and asBinder to onTransact.
 */
package com.telmebex.vaapp.specials

import android.view.View

import o.Dimension
import o.toEven

internal class SearchFragmentBookFlightsClickListener(private val item: toEven.asInterface,
        private val impl: SearchFragment.setDefaultImpl) : View.OnClickListener {
    override fun onClick(v: View) {
        Dimension.Type.setDefaultImpl("===== url = ${item.asBinder}")
        // 2131886324 is R.string.book_flights.
        SearchFragment.setDefaultImpl(impl.`this$0`).onTransact(impl.`this$0`.getString(2131886324), item.asBinder)
    }
}
