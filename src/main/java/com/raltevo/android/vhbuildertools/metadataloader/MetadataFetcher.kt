/*
 * Turns one metadata fetch into a stream of Resource states: loading first, then either a success
 * with no payload or an error. A successful result is logged, then applied to AppMetadata and
 * published as a side effect instead of being emitted.
 */
package com.raltevo.android.vhbuildertools.metadataloader

import com.raltevo.android.vhbuildertools.baggage.MetadataApi
import com.raltevo.android.vhbuildertools.baggage.populateMetadata
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.metadata.AppMetadata

class MetadataFetcher(metadataService: MetadataApi,
                      metadata: AppMetadata,
                      config: AppConfigStore)

{

    /**
     * doOnError sits above the handling step, so an exception thrown inside handleMetadata skips
     * that log. It still reaches onErrorReturn and becomes Resource.error, so subscribers never
     * receive onError.
     */
    val state: Flowable<Resource<MetadataApi.Metadata?>> = metadataService.fetchMetadata()
            .doOnSuccess { result -> logFetchSuccess(result) }
            .doOnError { e -> logFetchError(e) }
            .doOnSuccess { result -> handleMetadata(metadata, config, result) }
            .toFlowable()
            .map { result -> emptyResult(result) }
            .onErrorReturn { e -> errorResult(e) }
            .startWith(Resource.loading())

    private fun logFetchSuccess(result: MetadataApi.Metadata) {
        AppLogger.d(MetadataFetcher::class.java.simpleName, "Metadata fetched successfully")
    }

    private fun logFetchError(e: Throwable) {
        AppLogger.d(MetadataFetcher::class.java.simpleName, "Metadata fetch error " + e.localizedMessage)
    }

    private fun handleMetadata(metadata: AppMetadata, config: AppConfigStore, result: MetadataApi.Metadata) {
        // Only version code 12557 keeps the update dialog flag; any other value marks the dialog
        // unseen on each successful fetch.
        when (metadata.versionCode) {
            12557 -> { }
            else -> config.setUpdateDialogSeen(false)
        }

        result.populateMetadata(metadata).publish()
    }

    private fun emptyResult(result: MetadataApi.Metadata) = Resource.success<MetadataApi.Metadata?>(null) // Fetched metadata handled elsewhere

    private fun errorResult(e: Throwable) = Resource.error<MetadataApi.Metadata?>(e)
}
