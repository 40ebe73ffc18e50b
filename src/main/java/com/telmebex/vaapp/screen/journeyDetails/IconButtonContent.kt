package com.telmebex.vaapp.screen.journeyDetails

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsComposables

/**
 * Icon button shown in the journey details top bar.
 *
 * @property onClick callback invoked when the button is clicked.
 */
internal class IconButtonContent(private val onClick: () -> Unit) : @Composable () -> Unit {

    /**
     * The click lambda calls onClick through this helper each time, so the callback runs only on
     * click, never during composition.
     */
    private fun invokeAction(action: () -> Unit) = action()

    /**
     * Renders the icon button; its click is forwarded to [onClick].
     */
    @Composable
    override fun invoke() {
        IconButton(
            onClick = { invokeAction(onClick) },
            content = JourneyDetailsComposables.iconContent
        )
    }
}
