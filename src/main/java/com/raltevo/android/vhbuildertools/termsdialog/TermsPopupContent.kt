/*
 * Connects the popup's shared open state to the web view's close and accept buttons. renderContent
 * builds both handlers and passes them to TermsAndConditionsWebView, and each handler ends by
 * setting the state to false.
 */
package com.raltevo.android.vhbuildertools.termsdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class TermsPopupContent(
    private val html: String,
    private val openDialog: MutableState<Boolean>,
    private val onAcceptClicked: () -> Unit
) {

    @Composable
    fun renderContent() {
        // Keyed on the state and the callback, so the handlers keep their identity across
        // recompositions even though the caller builds a new instance each time.
        val dismissDialog = remember(openDialog) { { dismissDialog(openDialog) } }
        val acceptClick = remember(onAcceptClicked, openDialog) {
            { acceptAndDismiss(onAcceptClicked, openDialog) }
        }

        TermsAndConditionsWebView(
            html = html,
            onCloseClicked = dismissDialog,
            onAcceptClicked = acceptClick
        )
    }

    private fun dismissDialog(openDialog: MutableState<Boolean>) {
        openDialog.value = false
    }

    private fun acceptAndDismiss(
        onAcceptClicked: () -> Unit,
        openDialog: MutableState<Boolean>
    ) {
        // The callback runs while the dialog is still open. If it throws, the state write below is
        // skipped and the popup stays shown.
        onAcceptClicked()
        openDialog.value = false
    }
}
