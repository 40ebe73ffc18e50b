/*
 * Composable content for the home screen's recommended tab. It builds a link-click handler and
 * passes it, with the recommended state holder and the UI state's mboxes, to
 * SetRecommendedTabLayout. When the view can open the title, a click opens the title as a VIEW
 * intent. Otherwise it opens the fallback URI in web content, or shows an error dialog.
 */
package com.telmebex.vaapp.screen.home

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.toUriOrNull
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.recommended.RecommendedStateHolder

internal class HomeComponent(
    private val items: RecommendedStateHolder,
    private val uiState: HomeViewModel.UiState,
    private val homeView: HomeView
) : @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        // Only title and fallbackUri are read, and the title string is what gets parsed as the URI
        // for the VIEW intent.
        val onLinkClick = { link: String?, title: String?, fallbackUri: String? ->
            if (title != null && title.isNotEmpty() && homeView.canOpenUrl(title)) {
                homeView.startActivity(Intent("android.intent.action.VIEW", Uri.parse(title)))
            } else {
                val activity = homeView.requireActivity()
                // A null fallbackUri, or one that cannot be parsed, leads to the error dialog.
                val fallbackUriObj = fallbackUri.toUriOrNull()
                if (fallbackUriObj != null) {
                    // The WebUriOpener is built with request code 0, so when invoked it starts
                    // WebContentsActivity without expecting a result.
                    fallbackUriObj.appendAdobeParams(
                        callbackString = WebUriOpener(0, activity, "", "", "", null, false)
                    )
                } else {
                    activity.createMessageDialog(activity.getString(AppResources.linkOpenError)).show()
                }
            }
            Unit
        }
        SetRecommendedTabLayout(items, uiState.mboxes, onLinkClick)
    }
}
