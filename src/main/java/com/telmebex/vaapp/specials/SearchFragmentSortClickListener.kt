/*
 * Opens the sort options screen for a result. It copies the fragment's current getDefaultImpl_4
 * bundle, or starts from an empty one, adds the stored sort index under SORT_INDEX, and launches
 * CardViewBaseImpl with 8004 as both the type extra and the request code.
 */
package com.telmebex.vaapp.specials

import android.os.Bundle
import android.view.View

import o.CardViewBaseImpl
import o.KeyAttributes
import o.`access$1502`
import o.calcPathPosition

internal class SearchFragmentSortClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Navigation args.
        val navArgs = (SearchFragment.asInterface(fragment).getDefaultImpl_4.value?.clone() as? Bundle) ?: Bundle()
        val state = SearchFragment.asInterface(fragment).RemoteActionCompatParcelizer_2.getDefaultImpl.get()
        // The index is read only when both access$1502 checks are false; otherwise it is null and
        // 2 is sent.
        val sortIndex = if (!`access$1502`.onTransact(state) && !`access$1502`.setDefaultImpl(state))
            `access$1502`.asInterface(state) else null
        navArgs.putInt("SORT_INDEX", (sortIndex as Int?) ?: 2)

        // Launch the sort options screen.
        val activity = fragment.requireActivity()
        val intent = calcPathPosition.getDefaultImpl.onTransact.asBinder(activity, CardViewBaseImpl::class.java,
                KeyAttributes.Loader("type", 8004), KeyAttributes.Loader("data", navArgs))
        fragment.startActivityForResult(intent, 8004)
    }
}
