package com.raltevo.android.vhbuildertools.serializers

import kotlin.reflect.KType

/**
 * One type argument of a cached serializer's key (SerializerCache).
 */
internal data class TypeArgKey(val type: KType)
