/*
 * Tap handler making the same getDefaultImpl(true) call as the swipe refresh, through the outer
 * fragment.
 */
package com.telmebex.vaapp.specials

import android.view.View

internal class SearchFragmentReloadClickListener(private val impl: SearchFragment.setDefaultImpl) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchFragment.asInterface(impl.`this$0`).getDefaultImpl(true)
    }
}
