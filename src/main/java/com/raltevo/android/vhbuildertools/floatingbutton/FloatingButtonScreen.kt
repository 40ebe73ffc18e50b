/*
 * Shows the floating button inside a fade-in animated visibility that follows the presentation
 * state holder's transition state. On each composition it reads the current orientation and the
 * image from the view model, then uses the landscape or portrait position to match. Pan offsets go
 * to the view model along with the orientation before being forwarded to the caller. Taps go
 * straight to the caller.
 */
package com.raltevo.android.vhbuildertools.floatingbutton

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import com.raltevo.android.vhbuildertools.floatingbuttonmodel.FloatingButtonViewModel
import com.raltevo.android.vhbuildertools.floatingbuttonmodel.SessionSettings
import com.raltevo.android.vhbuildertools.lifecycle.PresentationStateHolder

@Composable
internal fun FloatingButtonScreen(
    presentationStateManager: PresentationStateHolder,
    floatingButtonSettings: SessionSettings,
    floatingButtonViewModel: FloatingButtonViewModel,
    onTapDetected: () -> Unit,
    onPanDetected: (Offset) -> Unit
) {
    val isVisible = presentationStateManager.getTransitionState()
    // Only the enter transition is set, so hiding uses AnimatedVisibility's default exit.
    AnimatedVisibility(
        visibleState = isVisible,
        enter = fadeIn()
    ) {
        val orientation = LocalConfiguration.current.orientation
        val image = floatingButtonViewModel.buttonImageState()
        FloatingButton(
            floatingButtonSettings = floatingButtonSettings,
            image = image,
            position = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                floatingButtonViewModel.landscapePosition()
            } else {
                floatingButtonViewModel.portraitPosition()
            },
            onTapDetected = onTapDetected,
            onPanDetected = { offset ->
                floatingButtonViewModel.onPanChanged(offset, orientation)
                onPanDetected(offset)
            }
        )
    }
}
