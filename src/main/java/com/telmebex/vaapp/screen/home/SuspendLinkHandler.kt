/*
 * A suspending handler that does nothing for a null URI string. For any other string, it asks the
 * home view model to show the economy sheet, with a PromoSheetCallback bound to that same string.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bindings.parseUri

internal class SuspendLinkHandler(
    private val homeView: HomeView
) : suspend (String?) -> Unit {
    override suspend fun invoke(uri: String?) {
        uri?.let { uriString ->
            val viewModel = homeView.homeViewModel
            val context = homeView.requireContext()
            val callback = PromoSheetCallback(homeView, uriString)
            val uri = uriString.parseUri()
            viewModel.showEconomyXSheet(context, callback, uri)
        }
    }
}
