package com.raltevo.android.vhbuildertools.cachekey

import coil.request.Options as RequestOptions

/**
 * Interface to generate a string to uniquely identify data.
 *
 * @param T the type of data being handled.
 * @see UriKeyGenerator
 */
interface KeyGenerator<in T : Any> {
    /**
     * The returned string identifies data; options supply context that some keys include.
     */
    fun generateKey(data: T, options: RequestOptions): String
}
