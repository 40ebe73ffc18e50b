package com.telmebex.vaapp.specials

import android.os.Bundle
import android.view.View

import o.CardViewBaseImpl
import o.KeyAttributes
import o.`access$1502`
import o.calcPathPosition
import o.getShadowBackground

/**
 * Opens the origin/destination picker seeded with the saved search.
 */
internal class SearchFragmentOriginDestinationClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val navigationArgs = Bundle()
        // Use the saved search params to prepare the navigation args.
        val state = SearchFragment.asInterface(fragment).setDefaultImpl.getDefaultImpl.get()
        // Params are read only when both checks on the state fail; otherwise searchParams is null
        // and the picker is opened without args.
        val searchParams = if (!`access$1502`.onTransact(state) && !`access$1502`.setDefaultImpl(state))
            `access$1502`.asInterface(state) else null
        (searchParams as? getShadowBackground)?.apply {
            // Each key is put only when its value is non-null, so the picker may get neither, one
            // or both.
            getDefaultImpl?.let(action@ { navigationArgs.putString("ORIGIN", it) })
            setDefaultImpl?.let(action@ { navigationArgs.putString("DESTINATION", it) })
        }

        // Launch the picker for a result.
        val activity = fragment.requireActivity()
        // The same code 8005 goes in the intent's "type" and the request code, so the result can
        // be matched back.
        val intent = calcPathPosition.getDefaultImpl.onTransact.asBinder(activity, CardViewBaseImpl::class.java,
                KeyAttributes.Loader("type", 8005), KeyAttributes.Loader("data", navigationArgs))
        fragment.startActivityForResult(intent, 8005)
    }
}
