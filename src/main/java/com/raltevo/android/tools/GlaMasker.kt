/*
 * Provides a composable wrapper that stacks its children, plus two modifiers that write masking
 * flags into the semantics tree. The wrapper keys its monitor entry by its content lambda's hash
 * code. Inside a DisposableEffect keyed on the lifecycle owner, it registers an observer. On each
 * global positioning it puts the window bounds under that key while sensitive. The entry is
 * removed when the effect is disposed or the lifecycle is destroyed.
 */
package com.raltevo.android.tools

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import com.soltefen.mobile.VisibilityFlags.TouchMode
import com.raltevo.android.tools.masking2.MaskingFlags
import com.raltevo.android.tools.masking2.MaskingSemantics
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import java.lang.ref.WeakReference

/**
 * Wraps [content] and, while [sensitive] is true, reports its bounds in the window to the monitor.
 *
 * @see [setAsSensitive], [disableSensitivity]
 */
@Deprecated(
    message = "GlaMasker is no longer supported and will be deleted from future version. See the official Glassbox documentation.",
)
@Suppress("DEPRECATION")
@Composable
fun GlaMasker(
    modifier: Modifier = Modifier,
    sensitive: Boolean = true,
    content: @Composable () -> Unit,
) {
    // This key is shared by put and both removal paths, so wrappers whose content lambdas have
    // equal hash codes use one entry.
    val viewId = content.hashCode()
    // The view is held weakly so the monitor call gets a reference that does not keep it alive.
    val view = WeakReference(LocalView.current)
    val lifecycleOwner = LocalLifecycleOwner.current

    // Because the effect is keyed on the owner, a new owner first disposes the old observer and
    // entry, then registers a fresh observer.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = GlaMaskerLifecycleObserver(viewId)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        GlaMaskerEffectResult(lifecycleOwner, lifecycleObserver, viewId, view)
    }

    Layout(
        content = content,
        measurePolicy = GlaMaskerMeasurePolicy.measurePolicy,
        modifier = modifier.onGloballyPositioned {
            // Float bounds are truncated toward zero, so a left edge of 10.7 becomes 10.
            val visibleRect = it
                .boundsInWindow()
                .let { rect ->
                    Rect(
                        rect.left.toInt(),
                        rect.top.toInt(),
                        rect.right.toInt(),
                        rect.bottom.toInt()
                    )
                }

            // When not sensitive, nothing is put, but an earlier entry stays until dispose or
            // ON_DESTROY.
            if (sensitive) {
                GlassboxExternalPlugin.glaMonitor?.put(viewId, view.get(), visibleRect)
            }
        }.semantics {
            // This flag is recorded whether or not a monitor is installed.
            this[MaskingSemantics.MaskerKey] = sensitive
        }
    )
}

/**
 * This writes the same semantics as setAsSensitive; the only difference is that isSensitive
 * defaults to false here.
 */
fun Modifier.disableSensitivity(
    isSensitive: Boolean = false,
    touchMode: TouchMode = TouchMode.DISPLAY,
    omitAnalytics: Boolean = false,
): Modifier {
    return this.semantics {
        this[MaskingSemantics.MaskingFlagsKey] = MaskingFlags(
            isSensitive = isSensitive,
            touchMode = touchMode,
            omitAnalytics = omitAnalytics
        )
    }
}

fun Modifier.setAsSensitive(
    isSensitive: Boolean = true,
    touchMode: TouchMode = TouchMode.DISPLAY,
    omitAnalytics: Boolean = false,
): Modifier {
    return this.semantics {
        this[MaskingSemantics.MaskingFlagsKey] = MaskingFlags(
            isSensitive = isSensitive,
            touchMode = touchMode,
            omitAnalytics = omitAnalytics
        )
    }
}
