/*
 * Adapts HomeActions to a String callback. Invoking it, or calling processUrlClick2 directly,
 * forwards the link to onLinkClicked.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class ProcessUrlClickRef(private val homeActions: HomeActions) : (String) -> Unit {
    override fun invoke(link: String) {
        processUrlClick2(link)
    }

    fun processUrlClick2(link: String) {
        homeActions.onLinkClicked(link)
    }
}
