/*
 * Draws the screen content and, unless the state is None, covers it with a dimmed layer that
 * absorbs taps and shows a centred white card. The card shows a spinner while the state is Loading
 * and a check icon otherwise, above text resolved from the state's string resource. The caller
 * owns the LoadingState and moves between phases by recomposing with a new value, since nothing
 * here changes it.
 */
package com.raltevo.android.vhbuildertools.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun LoadingOverlay(
    modifier: Modifier = Modifier,
    screenContent: @Composable () -> Unit,
    loadingState: LoadingState,
) {
    // Remembered so the same source survives recompositions; it exists only so the clickable below
    // can run with no ripple indication.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = modifier) {
        // The content is emitted first so the overlay Box, emitted later, is drawn on top of it.
        screenContent()

        // Returning early from the Box lambda skips the overlay, so in the None state touches
        // reach the content.
        if (loadingState is LoadingState.None) return@Box

        // matchParentSize stretches the scrim to the size the content gives the outer Box, without
        // changing that size.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(ButtonPalette.BlackAlpha.alphaLevel5)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Swallows taps so the content underneath stays blocked
                },
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White, MDKTheme.shapes.medium)
                    .padding(MDKTheme.spacing.large, MDKTheme.spacing.medium)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val isLoading = loadingState is LoadingState.Loading
                // The None branch is never reached because of the early return above, but the when
                // must still cover every subclass of the sealed class.
                val text = when (loadingState) {
                    is LoadingState.Loading -> stringResource(id = loadingState.textRes)
                    is LoadingState.Complete -> stringResource(id = loadingState.textRes)
                    is LoadingState.None -> ""
                }

                // Any state other than Loading that gets here is Complete, so the else branch
                // shows the finished icon.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(MDKTheme.spacing.iconSize),
                        color = ButtonPalette.GreenScale.darkest,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(MDKTheme.spacing.iconSize),
                        tint = ButtonPalette.GreenScale.darkest,
                    )
                }

                Spacer(modifier = Modifier.height(MDKTheme.spacing.small))

                // The fixed 128 dp width wraps longer messages onto centred lines instead of
                // widening the card.
                Text(
                    text = text,
                    modifier = Modifier.width(128.dp),
                    textAlign = TextAlign.Center,
                    style = MDKTheme.typography.body,
                )
            }
        }
    }
}
