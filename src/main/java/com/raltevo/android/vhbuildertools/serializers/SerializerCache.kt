/*
 * Holds serializer lookup results, failures included, keyed by type-argument list in a concurrent
 * map.
 */
package com.raltevo.android.vhbuildertools.serializers

import kotlinx.serialization.KSerializer
import java.util.concurrent.ConcurrentHashMap

internal class SerializerCache<T> {
    internal val cache = ConcurrentHashMap<List<TypeArgKey>, Result<KSerializer<T>>>()
}
