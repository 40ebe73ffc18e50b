package com.raltevo.android.vhbuildertools.serializers

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Finds the serializer for a class with the given type arguments.
 */
public interface SerializerLookup<T> {
    /**
     * Failure comes back inside the Result, and types lists the type arguments in order.
     */
    public fun findSerializer(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>>
}
