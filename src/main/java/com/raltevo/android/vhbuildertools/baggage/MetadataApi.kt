/*
 * Describes the mobile metadata GET endpoint and the Gson-mapped classes its JSON is read into:
 * Metadata nests Meta flags, Configuration strings and a BaggageTracking port list. Retrofit's
 * RxJava adapter makes the request when the returned Single is subscribed, and populateMetadata
 * then copies the parsed values into an AppMetadata.
 */
package com.raltevo.android.vhbuildertools.baggage

import io.reactivex.Single
import com.google.gson.annotations.SerializedName as c
import retrofit2.http.GET

interface MetadataApi {

    /**
     * Fetch app metadata, such as operational and update flags, API
     * configuration and baggage tracking ports
     */
    @GET("meta/v1/mobile")
    fun fetchMetadata(): Single<Metadata>

    /**
     * Top-level response whose three sections are non-nullable Kotlin types, so populateMetadata
     * reads them without null checks.
     */
    data class Metadata(
            @c("meta")
            var meta: Meta,
            @c("configuration")
            var configuration: Configuration,
            @c("baggageTracking")
            var baggageTracking: BaggageTracking
    )

    data class Configuration(
            @c("virginApi")
            val virginApi: String? = null,
            @c("velocityApi")
            val velocityApi: String? = null,
            @c("mslEndDate")
            val mslEndDate: String? = null
    )

    data class Meta(
            @c("operational")
            val operational: Boolean? = null,
            @c("promptUpdate")
            val promptUpdate: Boolean? = null,
            @c("forceUpdate")
            val forceUpdate: Boolean? = null
    )

    data class Port(
            @c("name")
            var name: String,
            @c("iataCode")
            var iataCode: String,
            @c("regionCode")
            var regionCode: String
    )

    /**
     * ports is nullable, so a response without it leaves activePorts null rather than an empty
     * array.
     */
    data class BaggageTracking(
            @c("ports")
            val ports: List<Port>? = null
    )
}
