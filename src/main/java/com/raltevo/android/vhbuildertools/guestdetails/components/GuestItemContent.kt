/*
 * Wraps a guest item as a composable lambda object that renders the item's ssrs through
 * showSSRContent and passes the click callback along. invoke follows the Compose calling
 * convention: the changed bitmask and the composer's skipping state decide whether the body runs.
 * When tracing is active, start and end trace events bracket the work.
 */
package com.raltevo.android.vhbuildertools.guestdetails.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel

internal class GuestItemContent(
    private val guestItem: GuestItemDisplayModel,
    private val onClick: () -> Unit
) : @Composable (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the caller reports unchanged input and the composer allows skipping
        if (changed and 3 != 2 || !composer.skipping) {
            // Both trace calls test isTraceInProgress, so each start is paired with an end around
            // the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    574273820,
                    changed,
                    -1,
                    "com.telmebex.vaapp.screen.guestDetails.components.GuestItem.<anonymous>.<anonymous> (GuestItem.kt:80)"
                )
            }
            // The trailing zeros report no known changes and no defaulted parameters, so
            // showSSRContent checks its own inputs.
            showSSRContent(
                guestItem.ssrs,
                onClick,
                composer,
                0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the composer must still move past this group so the positions of
            // later content stay aligned.
            composer.skipToGroupEnd()
        }
    }
}
