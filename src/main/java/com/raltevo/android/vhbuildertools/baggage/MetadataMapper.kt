/*
 * Copies the parsed Meta flags, Configuration strings and port list into the given AppMetadata,
 * then returns that same mutated instance so the call can be chained.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.metadata.AppMetadata

fun MetadataApi.Metadata.populateMetadata(metadata: AppMetadata): AppMetadata {
    metadata.operational = meta.operational
    metadata.forceUpdate = meta.forceUpdate
    metadata.promptUpdate = meta.promptUpdate
    metadata.virginApi = configuration.virginApi
    metadata.velocityApi = configuration.velocityApi
    // versionCode is set to a fixed constant, not taken from the response.
    metadata.versionCode = 12557
    metadata.mslEndDate = configuration.mslEndDate
    metadata.activePorts = baggageTracking.ports?.toTypedArray()

    return metadata
}
