/*
 * Reads the fragment's current state twice, once for a start value and once for an end value, and
 * falls back to 0L for each one that cannot be read. It puts both values and a MAX_DAYS limit into
 * a Bundle. It then starts CardViewBaseImpl, passing type 8002 and using 8002 as the request code
 * too.
 */
package com.telmebex.vaapp.specials

import android.view.View
import androidx.core.os.bundleOf

import o.CardViewBaseImpl
import o.KeyAttributes
import o.`access$1502`
import o.calcPathPosition
import o.getShadowBackground

internal class InternalConnectionClickListener(private val fragment: SearchFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val startState = SearchFragment.asInterface(fragment).setDefaultImpl.getDefaultImpl.get()
        // Both `access$1502` checks must return false before the state is converted; otherwise
        // startSearch is null.
        val startSearch = if (!`access$1502`.onTransact(startState) && !`access$1502`.setDefaultImpl(startState)) {
            `access$1502`.asInterface(startState)
        } else {
            null
        }
        // Start reads asBinder.onTransact while end reads asBinder.asBinder; a null result at any
        // step yields 0L.
        val startDates = (startSearch as getShadowBackground?)?.asBinder?.onTransact ?: 0L

        val endState = SearchFragment.asInterface(fragment).setDefaultImpl.getDefaultImpl.get()
        val endSearch = if (!`access$1502`.onTransact(endState) && !`access$1502`.setDefaultImpl(endState)) {
            `access$1502`.asInterface(endState)
        } else {
            null
        }
        val endDates = (endSearch as getShadowBackground?)?.asBinder?.asBinder ?: 0L

        val data = bundleOf(
            KeyAttributes.Loader("MAX_DAYS", 331),
            KeyAttributes.Loader("START_DATES", startDates),
            KeyAttributes.Loader("END_DATES", endDates),
        )
        val activity = fragment.requireActivity()
        // A result handler in the fragment has to match on 8002 to tell this launch apart from
        // others.
        fragment.startActivityForResult(
            calcPathPosition.getDefaultImpl.onTransact.asBinder(
                activity,
                CardViewBaseImpl::class.java,
                KeyAttributes.Loader("type", 8002),
                KeyAttributes.Loader("data", data),
            ),
            8002
        )
    }
}
