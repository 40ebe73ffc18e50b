package com.raltevo.android.vhbuildertools.presentation2

import android.app.Activity
import android.app.Application
import java.io.InputStream

/**
 * Callers must handle a null activity, a null cached stream and a false result from openUri.
 */
interface PresentationUtilityProvider {
    /**
     * The host [Application].
     */
    val application: Application

    /**
     * The current [Activity], if any.
     */
    val activity: Activity?

    /**
     * A helper function to open a cached file.
     *
     * @param cacheName The name of the cache to open a cached file from.
     * @param key The name of the file to open from the cache.
     * @return An [InputStream] that can be used to load content from the cached file.
     */
    fun openCachedStream(cacheName: String, key: String): InputStream?

    /**
     * Opens the provided [uri].
     *
     * @param uri The URI to open.
     * @return `true` if the [uri] was opened; `false` otherwise.
     */
    fun openUri(uri: String): Boolean
}
