/*
 * Loads the mbox JSON flag from FeatureFlagClient, converts each LDMBoxData to FeatureToggleData,
 * publishes the list through a StateFlow and saves it as a proto in a DataStore file. At
 * construction a coroutine starts collecting that DataStore, so stored toggles reach the StateFlow
 * before or without a remote load. Calling launchLoad fetches the flag and registers a listener
 * that repeats the evaluate, emit and save path whenever the callback fires. Failures while
 * loading or observing are passed to the logger instead of being thrown.
 */
package com.raltevo.android.vhbuildertools.featureflag

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.featuretogglemodels.LDMBoxData
import com.raltevo.android.vhbuildertools.featuretoggles3.FeatureTogglesSerializer
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleData
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.google.protobuf.Timestamp
import com.telmebex.core.proto.FeatureTogglesProto
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A service class for managing and accessing feature toggles from LaunchDarkly.
 *
 * This class is responsible for fetching the list of mboxes (feature toggles) from the
 * LaunchDarkly feature flag client and providing them as a [Flow] of [FeatureToggleData] objects.
 * It also handles logging any potential errors that occur during the fetching process.
 *
 * @param baseLogger A [Transformer] instance for logging debug information and errors.
 *
 */
class LaunchDarklyMboxService(
    baseLogger: Transformer<LogData, Unit>,
    context: Context
) {

    private var logger: Transformer<LogData, Unit>? = baseLogger

    /**
     * Starts empty, so collectors of toggles see an empty list until the DataStore or the flag
     * supplies data.
     */
    private val mutableToggles =
        MutableStateFlow<List<FeatureToggleData>>(emptyList())

    val toggles: Flow<List<FeatureToggleData>> = mutableToggles

    /**
     * Stays null when applicationContext is null, and then saving and observing do nothing, so
     * toggles come only from the flag.
     */
    private var dataStore: DataStore<FeatureTogglesProto>? = null


    init {
        context.applicationContext?.let { applicationContext ->
            dataStore = DataStoreFactory.create(
                serializer = FeatureTogglesSerializer,
                produceFile = {
                    applicationContext.dataStoreFile(FILE_NAME)
                },
                scope = CoroutineScope(
                    Dispatchers.IO + SupervisorJob()
                )
            )
        }
        // Must run after the DataStore is assigned above, because observeDataStore reads the field
        // once when it starts collecting.
        CoroutineScope(Dispatchers.IO)
            .launch {
                observeDataStore()
            }
    }

    /**
     * Launch loading the feature flags
     */
    fun launchLoad() {
        CoroutineScope(Dispatchers.IO).launch {
            loadMboxes()
        }
    }

    @VisibleForTesting
    suspend fun loadMboxes() {
        runCatching {
            val client = FeatureFlagClient.getInstance()
            val key = FeatureFlag.JsonFlag.Key.MBOXES

            // A null flag value skips the first emission but still registers the listener below.
            val boxData = client.evaluateJsonFlag(key)
                ?.asList()
            // Re-evaluates the flag and emits the new mboxes when the callback fires
            client.registerListener(key) {
                CoroutineScope(Dispatchers.IO).launch {
                    val boxes = client.evaluateJsonFlag(key)
                    val mBoxes = boxes?.asList()
                    mBoxes?.let {
                        emitMboxes(mBoxes)
                    }
                }
            }
            // The first emission happens after the listener is registered, so a callback can fire
            // and emit before this line runs.
            boxData?.let {
                emitMboxes(boxData)
            }


            logger?.transform(
                LogData.EventLogData(
                    logModule = LogModule.FeatureToggle,
                    eventName = "MBoxes loaded from Launch Darkly",
                    location = LaunchDarklyMboxService::class.java.simpleName
                )
            )
        }.onFailure { error: Throwable ->
            logger?.transform(
                LogData.ErrorLogData(
                    tag = "LAUNCH_DARKLY_MBOX_SERVICE",
                    exception = error
                )
            )
        }
    }


    @VisibleForTesting
    suspend fun emitMboxes(ldmBoxData: List<LDMBoxData>) {

        // Converts every item before touching state, so the StateFlow never holds a partly mapped
        // list.
        val list = ldmBoxData.map { it.toModel() }
        Log.d(
            "LAUNCH_DARKLY_MBOX_SERVICE",
            "Launch Darkly Result: $ldmBoxData"
        )
        mutableToggles.update {
            list
        }

        // The save updates the DataStore, so the collector in observeDataStore receives the same
        // list again. StateFlow ignores an equal value, but the "updated from DataStore" event is
        // still logged.
        saveToDataStore(list)
    }

    @VisibleForTesting
    suspend fun saveToDataStore(list: List<FeatureToggleData>) {
        // Clears the stored toggles before adding the new ones, so each save replaces the
        // persisted list instead of appending to it.
        dataStore?.updateData { currentPreferences ->
            currentPreferences.toBuilder().clearFeatureToggles().buildPartial().toBuilder().addAllFeatureToggles(list.map {
                it.toProto()
            }).setLastUpdated(Timestamp.getDefaultInstance()).build()
        }

    }

    @VisibleForTesting
    suspend fun observeDataStore() {
        kotlin.runCatching {
            // Logs every upstream error. An IOException is swallowed and ends the flow quietly.
            // Any other error is rethrown, reaches the outer runCatching and is logged a second
            // time. In both cases collection stops.
            dataStore?.data?.flowOn(Dispatchers.IO)?.catch { ioException ->
                logger?.transform(
                    LogData.ErrorLogData(
                        tag = "LAUNCH_DARKLY_MBOX_SERVICE",
                        exception = ioException
                    )
                )
                if (ioException !is IOException) {
                    throw ioException
                }
            }
                ?.map { proto ->
                    proto.featureTogglesList.map { FeatureToggleData.fromProto(it) }
                }
                ?.collect(object : FlowCollector<List<FeatureToggleData>> {
                    // Each stored snapshot replaces the whole StateFlow value, so whatever was
                    // saved last wins.
                    override suspend fun emit(value: List<FeatureToggleData>) {
                        mutableToggles.update {
                            value
                        }
                        logger?.transform(
                            LogData.EventLogData(
                                logModule = LogModule.FeatureToggle,
                                eventName = "MBoxes updated from DataStore",
                                location = this@LaunchDarklyMboxService.javaClass.simpleName
                            )
                        )
                    }
                })
        }.onFailure { error: Throwable ->
            logger?.transform(
                LogData.ErrorLogData(
                    tag = "LAUNCH_DARKLY_MBOX_SERVICE",
                    exception = error
                )
            )
        }

    }

    companion object {
        /**
         * Resolved through dataStoreFile, so the file sits in the app's own DataStore directory.
         */
        private const val FILE_NAME = "mBoxes.pb"
    }
}
