package com.raltevo.android.vhbuildertools.lifecycle

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting

import com.raltevo.android.vhbuildertools.presentation2.Presentation

import java.lang.ref.WeakReference

/**
 * Tracks presentations by their id through weak references.
 */
@VisibleForTesting
internal class PresentationCache private constructor() {

    private val presentations = mutableMapOf<String, WeakReference<Presentation<*>>>()

    /**
     * Registers a [presentation] to be tracked.
     *
     * @param presentation The presentation to register.
     */
    @MainThread
    @VisibleForTesting
    fun register(presentation: Presentation<*>) {
        // A later presentation with the same id replaces the earlier entry.
        presentations[presentation.id] = WeakReference(presentation)
    }

    /**
     * Unregisters a [presentation] from being tracked.
     *
     * @param presentation The presentation to unregister.
     */
    @MainThread
    @VisibleForTesting
    fun unregister(presentation: Presentation<*>) {
        // Removes by id, so this also drops a different presentation registered under the same id.
        presentations.remove(presentation.id)
    }

    /**
     * Drops entries whose presentation has been collected and returns the remaining ones.
     *
     * @return The list of presentations that are currently alive.
     */
    @MainThread
    @VisibleForTesting
    fun getLivePresentations(): List<Presentation<*>> {
        // Collected keys are gathered first and removed afterwards, because removing while
        // filtering the same map would fail the iteration.
        presentations
            .filterValues { it.get() == null }
            .keys
            .forEach { presentations.remove(it) }

        // A presentation may still be collected between the sweep and this read, so null
        // references are skipped here as well.
        return presentations.values.mapNotNull { it.get() }
    }

    companion object {

        private val lazyInstance = lazy { PresentationCache() }

        val instance by lazyInstance
    }
}
