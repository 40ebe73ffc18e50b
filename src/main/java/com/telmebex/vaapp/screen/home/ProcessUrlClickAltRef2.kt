/*
 * Adapts HomeActions to a String callback. Invoking it, or calling processUrlClick4 directly,
 * forwards the link to onLinkClicked.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class ProcessUrlClickAltRef2(private val homeActions: HomeActions) : (String) -> Unit {
    override fun invoke(link: String) {
        processUrlClick4(link)
    }

    fun processUrlClick4(link: String) {
        homeActions.onLinkClicked(link)
    }
}
