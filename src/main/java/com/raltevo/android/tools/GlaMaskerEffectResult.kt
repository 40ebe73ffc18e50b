/*
 * Undoes GlaMasker's effect setup: dispose detaches the lifecycle observer, removes the view's
 * monitor entry if a monitor exists, and clears the weak view reference.
 */
package com.raltevo.android.tools

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.view.View
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import java.lang.ref.WeakReference

internal class GlaMaskerEffectResult(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val viewId: Int,
    private val viewRef: WeakReference<View>
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        GlassboxExternalPlugin.glaMonitor?.remove(viewId)
        viewRef.clear()
    }
}
