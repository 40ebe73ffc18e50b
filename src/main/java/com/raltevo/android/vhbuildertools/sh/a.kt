/*
 * Gives a serializer for a class in one of two ways: a fixed serializer that ignores type
 * arguments, or a function that builds one from them.
 */
package com.raltevo.android.vhbuildertools.sh

import kotlinx.serialization.KSerializer

internal sealed class a {
    abstract fun a(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

    class a_2(val serializer: KSerializer<*>) : a() {
        override fun a(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer

        // Only this variant has value equality, by serializer; b keeps identity equality.
        override fun equals(other: Any?): Boolean = other is a_2 && other.serializer == serializer
        override fun hashCode(): Int = serializer.hashCode()
    }

    class b(val provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) :
        a() {
        override fun a(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = provider(
            typeArgumentsSerializers
        )
    }
}
