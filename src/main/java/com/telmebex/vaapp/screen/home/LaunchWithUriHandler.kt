/*
 * Given an upgrade status, builds a sheet through createEconomyXSheet from the held actions,
 * context and URI and tells the view model to show it.
 */
package com.telmebex.vaapp.screen.home

import android.content.Context
import android.net.Uri
import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class LaunchWithUriHandler(
    private val viewModel: HomeViewModel,
    private val actions: HomeActions,
    private val context: Context,
    private val uri: Uri,
) : suspend (UpgradeStatus?) -> Unit {
    override suspend fun invoke(it: UpgradeStatus?) {
        // A null status returns early, so no sheet is built or shown.
        it ?: return
        val sheet = viewModel.createEconomyXSheet(it, actions, context, uri)
        viewModel.showSheet(true, sheet)
    }
}
