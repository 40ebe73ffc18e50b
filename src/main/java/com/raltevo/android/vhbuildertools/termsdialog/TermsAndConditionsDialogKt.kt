/*
 * Shows terms-and-conditions HTML in a full-screen popup driven by a boolean state that the caller
 * owns. TermsAndConditionsPopup draws nothing unless the state is true. It then hands the HTML and
 * the state to TermsPopupContent, which lays them out through TermsAndConditionsWebView. Each
 * shown way of closing (the close icon, accepting, or a dismiss request) ends by writing false
 * into that same state.
 */
package com.raltevo.android.vhbuildertools.termsdialog

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun TermsAndConditionsPopup(
    html: String,
    modifier: Modifier = Modifier,
    onAcceptClicked: () -> Unit,
    openDialog: MutableState<Boolean>
) {
    // The state is read here, so any write of false recomposes the popup away. The caller must set
    // it to true again to reopen it.
    if (openDialog.value) {
        val closeDialog = {
            openDialog.value = false
        }
        // Back press and outside clicks are switched off, so the close icon and accept button are
        // the intended exits. Setting usePlatformDefaultWidth to false lets the Surface below fill
        // the whole window.
        Popup(
            onDismissRequest = remember(openDialog) { { closeDialog() } },
            properties = PopupProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                securePolicy = SecureFlagPolicy.Inherit,
                excludeFromSystemGesture = true,
                usePlatformDefaultWidth = false,
            )
        ) {
            Surface(modifier = modifier.fillMaxSize()) {
                // A new TermsPopupContent is built on each recomposition. It keeps no state of its
                // own and only repackages these arguments.
                TermsPopupContent(
                    html = html,
                    openDialog = openDialog,
                    onAcceptClicked = onAcceptClicked
                ).renderContent()
            }
        }
    }
}

@Composable
fun TermsAndConditionsWebView(
    html: String,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onAcceptClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.vb_ai_header_desc)) },
            navigationIcon = {
                IconButton(
                    onClick = remember(onCloseClicked) { { onCloseClicked() } }
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        )

        // The Button is a child of this Box, not of the Column, so it is drawn over the WebView
        // and covers the bottom 60dp of the web content instead of sitting below it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Records the HTML the WebView currently shows. It is remembered without a key, so it
            // survives html changes and lets update tell a new string from the one already loaded.
            // The array is a mutable holder whose writes do not trigger recomposition.
            val loadedHtml = remember { arrayOf(html) }
            // The factory runs once, when the view is created, and loads the initial HTML. Later
            // html values reach the existing WebView only through update.
            AndroidView(
                factory = remember(html) {
                    { context: Context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            // With a plain WebViewClient set, links the user follows load inside
                            // this WebView.
                            webViewClient = WebViewClient()

                            val encodedHtml = html
                            val mineType = "text/html"
                            // The base URL is null, so relative links and resources resolve
                            // against about:blank.
                            this.loadDataWithBaseURL(null, encodedHtml, mineType, "utf8", null)
                        }
                    }
                },
                update = { webView ->
                    if (loadedHtml[0] != html) {
                        // For example, the first composition with "A" stores "A" and the factory
                        // loads it, so update skips. If the caller then passes "B", "A" != "B", so
                        // "B" is stored and loaded once, and later recompositions with "B" do
                        // nothing.
                        loadedHtml[0] = html
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf8", null)
                    }
                }
            )

            Button(
                onClick = remember(onAcceptClicked) { { onAcceptClicked() } },
                shape = RectangleShape,
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd),
                colors = ButtonDefaults.buttonColors(containerColor = MDKTheme.colors.supportiveDark)
            ) {
                Text(text = stringResource(id = R.string.vb_ai_show_more_text))
            }

        }

    }
}
