/*
 * Keeps an in-memory list of feature toggles that takes precedence over the base source, filled
 * from a remote metadata call and from a protobuf DataStore file. Construction runs the base
 * loading, opens the store when an application context exists, and starts a background collector.
 * A remote fetch writes its list to memory and to the store, and the collector then applies each
 * list the store emits. Failures on both paths are logged rather than thrown.
 */
package com.raltevo.android.vhbuildertools.featuretoggles

import android.content.Context
import androidx.annotation.RawRes
import androidx.annotation.VisibleForTesting
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.meta.MetaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.featuretoggles3.FeatureTogglesSerializer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleData
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.google.protobuf.Timestamp
import com.telmebex.core.proto.FeatureTogglesProto
import retrofit2.Retrofit
import java.io.IOException

internal class FeatureToggleRepository(
    retrofit: Retrofit,
    baseLogger: Transformer<LogData, Unit>,
    context: Context,
    @param:RawRes localResourceId: Int
) : BaseFeatureToggleSource(baseLogger, context, localResourceId) {

    /**
     * Stays null without an application context; every use is a safe call, so saving and observing
     * then do nothing.
     */
    private var store: DataStore<FeatureTogglesProto>? = null

    /**
     * Starts empty, so until a fetch or the store delivers, every lookup falls back to the base
     * class.
     */
    private var toggles: List<FeatureToggleData> = emptyList()

    init {
        // Calls the base version directly, not the override below, which would start a remote
        // fetch.
        super.loadToggles()

        activeContext?.applicationContext?.let {
            store = DataStoreFactory.create(
                serializer = FeatureTogglesSerializer,
                produceFile = { it.dataStoreFile("featureToggles.pb") },
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            )
        }

        // Collection keeps running while the store emits, so it gets its own coroutine instead of
        // blocking the constructor.
        CoroutineScope(Dispatchers.IO).launch {
            observeToggles()
        }
    }

    // Assigned only after the init block has run
    private var retrofit: Retrofit? = retrofit

    /**
     * For example, with only "a" in the list, isEnabled("b") returns super.isEnabled("b"); a null
     * from the conversion falls back the same way.
     */
    override fun isEnabled(id: String) = toggles.find { it.id == id }?.toFeatureToggle()?.isEnabled ?: super.isEnabled(id)

    /**
     * Only starts an asynchronous remote fetch and returns at once.
     */
    override fun loadToggles() {
        CoroutineScope(Dispatchers.IO).launch {
            fetchRemoteToggles()
        }
    }

    @VisibleForTesting
    suspend fun fetchRemoteToggles() {
        try {
            val metaService = retrofit?.create(MetaService::class.java)
            val remoteToggles = metaService?.fetchMeta()?.featureToggles?.versions

            // A null at any step leaves both the list and the store unchanged.
            remoteToggles?.let {
                toggles = it
                // Saving makes the store emit this list, so observeToggles assigns it again and
                // calls setToggles a second time.
                saveToggles(it)
                setToggles(toggles)
            }

            logger?.transform(LogData.EventLogData(
                logModule = LogModule.FeatureToggle,
                message = "Remote feature toggles loaded from API",
                location = FeatureToggleRepository::class.java.simpleName,
            ))
        } catch (e: Throwable) {
            logger?.transform(LogData.ErrorLogData(
                tag = FEATURE_TOGGLE_REMOTE_ERROR,
                exception = e
            ))
        }
    }

    @VisibleForTesting
    suspend fun observeToggles() {
        try {
            store?.data
                ?.flowOn(Dispatchers.IO)
                // Log reading exceptions; only IOExceptions are swallowed
                ?.catch { exception ->
                    logger?.transform(LogData.ErrorLogData(
                        tag = FEATURE_TOGGLE_REMOTE_ERROR,
                        exception = exception
                    ))

                    // Returning normally from catch completes the flow, so an IOException ends
                    // observation; other exceptions reach the outer try and are logged there too.
                    if (exception !is IOException) {
                        throw exception
                    }
                }
                // Map the stored proto to domain toggles
                ?.map { proto -> proto.featureTogglesList.map { FeatureToggleData.fromProto(it) } }
                // Collect the mapped values
                ?.collect { list ->
                    toggles = list
                    setToggles(toggles)

                    logger?.transform(LogData.EventLogData(
                        logModule = LogModule.FeatureToggle,
                        message = "Remote feature toggles updated from DataStore",
                        location = javaClass.simpleName,
                    ))
                }
        } catch (e: Throwable) {
            logger?.transform(LogData.ErrorLogData(
                tag = FEATURE_TOGGLE_REMOTE_ERROR,
                exception = e
            ))
        }
    }

    @VisibleForTesting
    suspend fun saveToggles(list: List<FeatureToggleData>) {
        // Clearing before adding replaces the stored list instead of appending to it.
        store?.updateData { proto ->
            proto.toBuilder()
                .clearFeatureToggles()
                .buildPartial()
                .toBuilder()
                .addAllFeatureToggles(list.map { it.toProto() })
                .setLastUpdated(Timestamp.getDefaultInstance())
                .build()
        }
    }

    companion object {
        /**
         * Shared by all three error logs.
         */
        private const val FEATURE_TOGGLE_REMOTE_ERROR = "REMOTE_FEATURE_TOGGLE_SERVICE"
    }
}
