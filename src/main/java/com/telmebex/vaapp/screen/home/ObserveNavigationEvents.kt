/*
 * Turns view model navigation events into screen changes. It first handles any paid-media link,
 * then collects bannerEvents for as long as the calling coroutine runs, opening system settings or
 * a web page for each event. URL events are parsed and sent on with an OpenWebUriHandler, which
 * launches SsoContentsActivity. A URL that fails to parse shows a generic error dialog instead.
 */
package com.telmebex.vaapp.screen.home

import android.content.Intent
import android.provider.Settings
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.toUriOrNull
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import kotlinx.coroutines.CoroutineScope

internal class ObserveNavigationEvents(
    private val view: HomeView
) : suspend (CoroutineScope) -> Unit {

    /**
     * The deep link is processed before collection starts, because collect suspends while
     * the flow is collected.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        view.handlePaidMediaLink()
        view.homeViewModel.bannerEvents.collect { event: NavigationEvent ->
            when (event) {
                NavigationEvent.OpenSettings -> {
                    // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                    view.startActivity(Intent(Settings.ACTION_SETTINGS).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                }
                is NavigationEvent.OpenUrl -> {
                    // When activity is null the event is dropped with no dialog and no navigation.
                    view.activity?.let {
                        val uri = event.url.toUriOrNull()
                        if (uri != null) {
                            // A requestCode of 0 makes the handler use a plain start rather than a
                            // start for result; titles and alert text are empty and startFrom is
                            // null.
                            uri.appendAdobeParams(
                                callbackString = OpenWebUriHandler(
                                    0,
                                    it,
                                    "",
                                    "",
                                    "",
                                    null,
                                    true
                                )
                            )
                        } else {
                            it.createMessageDialog(
                                it.getString(ResourceIds.genericError)
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
