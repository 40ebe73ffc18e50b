/*
 * A single shared stateless instance usable wherever a one-argument function is expected.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import kotlin.jvm.internal.Lambda

// Yields null for any argument.
object DiscardingLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
