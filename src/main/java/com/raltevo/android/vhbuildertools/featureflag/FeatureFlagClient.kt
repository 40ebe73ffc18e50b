/*
 * Wraps an LDClient as a lazily built singleton behind FeatureFlagService. initialize must run
 * before anything else: it keeps the mobile key, builds the config and starts the client for a
 * context keyed by the stored device id. Every other method goes through ldClient, which throws
 * UninitializedPropertyAccessException until then. JSON flags turn their default into an LDValue
 * with Gson and read the returned JSON text back into the flag's type.
 */
package com.raltevo.android.vhbuildertools.featureflag

import android.app.Application
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.featureflags.StringConsumer
import com.google.gson.Gson
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FeatureFlagClient private constructor() : FeatureFlagService {

    lateinit var ldClient: LDClient

    /** The key of the last initialize; empty before it. */
    private var mobileKey = ""

    override fun initialize(mobileKey: String, application: Application) {
        this.mobileKey = mobileKey
        val config =
            LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                .c(mobileKey)
                .build()
        // The id persists in preferences, so each launch starts the client with the same context
        // key.
        val deviceId = DeviceIdStore.getOrCreateDeviceId(application)
        val context = LDContext.builder(ContextKind.of(DEVICE_KIND), deviceId)
            .set(KEY_PLATFORM, VALUE_ANDROID)
            .build()

        // The last argument is the start-up wait in seconds, so 0 lets init return without
        // blocking for flag values.
        ldClient = LDClient.init(application, config, context, 0)
    }

    override fun isInitialized() = ldClient.A()

    override fun evaluateBooleanFlag(booleanFlag: FeatureFlag.BooleanFlag): Boolean =
        ldClient.a(booleanFlag.key, booleanFlag.defaultValue)


    /**
     * A null default is passed on as null; any other default is written to JSON text and parsed
     * into an LDValue first.
     */
    override fun <T> evaluateJsonFlag(jsonFlag: FeatureFlag.JsonFlag<T>): T {
        val gson = Gson()
        return GsonInstrumentation.fromJson(
            gson,
            ldClient.E(jsonFlag.key, jsonFlag.defaultValue?.let { LDValue.parse(GsonInstrumentation.toJson(gson, it)) })
                .toJsonString(),
            jsonFlag.type
        )
    }

    override fun registerListener(flag: FeatureFlag<*>, listener: StringConsumer) {
        ldClient.L(flag.key, listener)
    }

    override fun unregisterListener(key: FeatureFlag<*>, listener: StringConsumer) {
        ldClient.K(key.key, listener)
    }

    companion object {
        const val KEY_PLATFORM = "platform"
        const val VALUE_ANDROID = "Android"
        const val DEVICE_KIND = "VADevice"

        /**
         * Both accessors create the single instance on first use; lazy's default mode is
         * synchronized, so concurrent first calls get the same object.
         */
        fun getInstance() = lazyInstance.value

        /**
         * Empty string until initialize has run.
         */
        fun getMobileKey() = lazyInstance.value.mobileKey

        private val lazyInstance = lazy { createInstance() }

        private fun createInstance() = FeatureFlagClient()
    }
}
