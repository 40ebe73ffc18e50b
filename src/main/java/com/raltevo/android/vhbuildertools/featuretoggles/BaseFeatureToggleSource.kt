/*
 * Reads feature toggle definitions from a raw JSON resource with Gson, keeps them in memory for
 * lookups by id, and pushes each loaded set to registered listeners as one Changed event. Callers
 * register listeners through addListener and then call loadToggles. Until a load succeeds,
 * isEnabled reports false for every id. Resource or parse failures go to the logger instead of
 * being thrown.
 */
package com.raltevo.android.vhbuildertools.featuretoggles

import android.content.Context
import androidx.annotation.RawRes
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggle
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleChange
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleData
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureToggleResponse
import com.raltevo.android.vhbuildertools.listeners.ListenerRegistry
import com.raltevo.android.vhbuildertools.logging.LogData
import com.google.gson.Gson

/**
 * Service to read the toggles from a local raw resource and report the toggle states
 * @param baseLogger logger for errors
 * @param localResourceId Resource ID for local File
 */
internal open class BaseFeatureToggleSource(
    baseLogger: Transformer<LogData, Unit>,
    context: Context,
    @RawRes private var localResourceId: Int,
) : FeatureToggleService {

    private val store = ListenerRegistry()

    protected var logger: Transformer<LogData, Unit>? = baseLogger
        private set

    protected var activeContext: Context?= context
        private set

    private var toggles = emptyList<FeatureToggleData>()

    override fun isEnabled(id: String): Boolean {
        // The first entry with a matching id wins, so later duplicates are ignored; an unknown id
        // gives false.
        return toggles.firstOrNull { it.id == id }?.toFeatureToggle()?.isEnabled ?: false
    }

    override fun addListener(listener: FeatureToggleListener) {
        store.addListener(listener)
    }

    override fun loadToggles() {
        // With no context, nothing is read and no listener is notified.
        activeContext?.let {
            try {
                toggles = Gson().fromJson(
                    it.resources.openRawResource(localResourceId).bufferedReader(),
                    FeatureToggleResponse::class.java
                ).toggles
                setToggles(toggles)
            } catch (e: Throwable) {
                // Any Throwable, including a missing resource or malformed JSON, is only logged.
                // If reading or parsing fails, toggles keeps its previous list.
                logger?.let { logger ->
                    logger.transform(LogData.ErrorLogData(
                        tag = "LOCAL_FEATURE_TOGGLE_SERVICE", exception = e))
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun setToggles(newSet: List<FeatureToggleData>) {
        val events = newSet.map { it.toFeatureToggle() }
        store.notifyListeners { notifyListener(events, it) }
    }

    private fun notifyListener(
        events: List<FeatureToggle>,
        listener: Any?,
    ) {
        // Entries arrive as Any?, so anything that is not a FeatureToggleListener is skipped. Each
        // listener gets its own Changed wrapper around the same list.
        if (listener is FeatureToggleListener) {
            val changedEvent = FeatureToggleChange.Changed(events)
            listener.onEvent(changedEvent)
        }
    }

    companion object
}
