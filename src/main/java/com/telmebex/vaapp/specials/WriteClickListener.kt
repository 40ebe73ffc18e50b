/*
 * Reads the fragment's current state and copies its getDefaultImpl and setDefaultImpl strings into
 * a Bundle as ORIGIN and DESTINATION. It then starts CardViewBaseImpl with type 8006 and request
 * code 8006.
 */
package com.telmebex.vaapp.specials

import android.os.Bundle
import android.view.View

import o.CardViewBaseImpl
import o.KeyAttributes
import o.`access$1502`
import o.calcPathPosition
import o.getShadowBackground

internal class WriteClickListener(private val fragment: SearchFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val data = Bundle().apply {
            val state = SearchFragment.asInterface(fragment).setDefaultImpl.getDefaultImpl.get()
            // The state is converted only when both `access$1502` checks return false; otherwise
            // search is null and the bundle stays empty.
            val search = (if (!`access$1502`.onTransact(state) && !`access$1502`.setDefaultImpl(state)) {
                `access$1502`.asInterface(state)
            } else {
                null
            }) as getShadowBackground?
            search?.getDefaultImpl?.let { origin -> putString("ORIGIN", origin) }
            search?.setDefaultImpl?.let { destination -> putString("DESTINATION", destination) }
        }
        val activity = fragment.requireActivity()
        fragment.startActivityForResult(
            calcPathPosition.getDefaultImpl.onTransact.asBinder(
                activity,
                CardViewBaseImpl::class.java,
                KeyAttributes.Loader("type", 8006),
                KeyAttributes.Loader("data", data),
            ),
            8006
        )
    }
}
