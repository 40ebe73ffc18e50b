/*
 * Wraps a composable content lambda for a tooltip popup in a restartable body. It either runs the
 * content with trace markers around it or skips to the end of its group when the composer allows
 * skipping.
 */
package unnamed

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TooltipPopupContentLambda(
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(composer: Composer, changed: Int): Unit {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (changed and 3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1131885053, changed, -1, "CommonTooltipPopup.<anonymous>.<anonymous> (TooltipPopup.kt:106)");
            }
            // Passes 0 as the changed flags, so the wrapped content gets no stability information
            // from this caller.
            content.invoke(composer, 0);
            if (isTraceInProgress()) {
                traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
