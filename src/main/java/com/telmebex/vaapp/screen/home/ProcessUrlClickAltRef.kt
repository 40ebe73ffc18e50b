/*
 * Adapts HomeActions to a String callback. Invoking it, or calling processUrlClick3 directly,
 * forwards the link to onLinkClicked.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class ProcessUrlClickAltRef(private val homeActions: HomeActions) : (String) -> Unit {
    override fun invoke(link: String) {
        processUrlClick3(link)
    }

    fun processUrlClick3(link: String) {
        homeActions.onLinkClicked(link)
    }
}
