/*
 * Wraps the client returned by FeatureFlagClient.getInstance() as the nullable, flow-based
 * FeatureFlagService2. isInitialized turns a throwing client into false, so reads answer null or
 * the JSON default until the client is ready. Each observe call emits the current value, then
 * re-reads the flag on every change callback until collection stops.
 */
package com.raltevo.android.vhbuildertools.featureflag

import android.app.Application
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.featureflags.StringConsumer
import com.raltevo.android.vhbuildertools.logging.LogData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Reads the flags through the feature flag client. A failing client is logged and answers as not
 * initialised.
 */
class FeatureFlagServiceImpl(
    private val mobileKey: String,
    private val logger: Transformer<LogData, Unit>
) : FeatureFlagService2 {

    private val client: FeatureFlagService = FeatureFlagClient.getInstance()

    /**
     * An empty key falls back to the key that this service was built with.
     */
    override fun initialize(mobileKey: String, application: Application) {
        // Client failures are logged under TAG, not rethrown.
        runCatching { client.initialize(mobileKey.ifEmpty { this.mobileKey }, application) }
            .onFailure { logger.transform(LogData.ErrorLogData(TAG, it)) }
    }

    /**
     * Any client exception reads as not initialised.
     */
    override fun isInitialized(): Boolean = runCatching { client.isInitialized() }.getOrDefault(false)

    override fun value(flag: FeatureFlag.BooleanFlag): Boolean? =
        if (isInitialized()) client.evaluateBooleanFlag(flag) else null

    /**
     * The listener ignores the callback's string and re-reads the flag through value.
     */
    override fun observeFlag(flag: FeatureFlag.BooleanFlag): Flow<Boolean?> = callbackFlow {
        trySend(value(flag))
        val listener = StringConsumer { trySend(value(flag)) }
        runCatching { client.registerListener(flag, listener) }
        // Runs when the collector cancels; if registration failed, the flow just holds its first
        // value.
        awaitClose { runCatching { client.unregisterListener(flag, listener) } }
    }

    override fun <T> observeJson(flag: FeatureFlag.JsonFlag<T>): Flow<T> = callbackFlow {
        trySend(jsonValue(flag))
        val listener = StringConsumer { trySend(jsonValue(flag)) }
        runCatching { client.registerListener(flag, listener) }
        awaitClose { runCatching { client.unregisterListener(flag, listener) } }
    }

    /**
     * An uninitialised client or a throwing evaluation both give flag.defaultValue, e.g. null for
     * MBOXES.
     */
    private fun <T> jsonValue(flag: FeatureFlag.JsonFlag<T>): T =
        if (isInitialized()) runCatching { client.evaluateJsonFlag(flag) }.getOrDefault(flag.defaultValue) else flag.defaultValue

    private companion object {
        const val TAG = "FEATURE_FLAG_SERVICE"
    }
}
