package com.telmebex.vaapp.screen.journeyDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsComposables

/**
 * TopBarTextButtonContent is the text button content of the top bar.
 *
 * This class encapsulates the click behavior and renders a TextButton
 * inside the top app bar's row scope.
 *
 * @property onClick The callback to be invoked when the button is clicked
 */
internal class TopBarTextButtonContent(private val onClick: () -> Unit) :
    @Composable (RowScope) -> Unit {

    /**
     * The click is routed through this helper, so onClick runs only when the button is pressed,
     * not while composing.
     */
    private fun invokeAction(action: () -> Unit) = action()

    /**
     * Renders the text button; its click is forwarded to [onClick].
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        // rowScope is not used here; the button is placed by the top bar's row and its content
        // comes from the shared composables.
        TextButton(
            onClick = { invokeAction(onClick) },
            content = JourneyDetailsComposables.buttonContent
        )
    }
}
