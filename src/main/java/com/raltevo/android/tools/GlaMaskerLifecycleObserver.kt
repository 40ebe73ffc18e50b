/*
 * Removes the wrapper's monitor entry when its lifecycle owner is destroyed, so the entry can go
 * even without a dispose. Every other lifecycle event is ignored.
 */
package com.raltevo.android.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin

internal class GlaMaskerLifecycleObserver(private val viewId: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                GlassboxExternalPlugin.glaMonitor?.remove(viewId)
            }

            else -> {}
        }
    }
}
