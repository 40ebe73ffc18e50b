/*
 * Tap handler that replaces the stored search params with a newly constructed getShadowBackground
 * via the fragment's setDefaultImpl holder.
 */
package com.telmebex.vaapp.specials

import android.view.View

import o.getShadowBackground

internal class SearchFragmentResetClickListener(private val impl: SearchFragment.setDefaultImpl) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchFragment.asInterface(impl.`this$0`).setDefaultImpl.setDefaultImpl(getShadowBackground())
    }
}
