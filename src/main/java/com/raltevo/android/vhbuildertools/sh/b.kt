/*
 * Holds serializer registrations in maps keyed by class and answers lookups from them. Contextual
 * entries are keyed by class, and polymorphic entries by base class and then by runtime subclass
 * or serialized name. Per-base default providers serve as the fallback for polymorphic lookups.
 * Method a replays the registrations into a collector, while b, e and f each answer one lookup.
 * polyBase2NamedSerializers is read by e but not replayed.
 */
package com.raltevo.android.vhbuildertools.sh

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

internal class b(
    private val class2ContextualFactory: Map<KClass<*>, a>,
    @JvmField val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val polyBase2DefaultSerializerProvider: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>>,
    private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val polyBase2DefaultDeserializerProvider: Map<KClass<*>, (serializedClassName: String?) -> DeserializationStrategy<*>?>,
    private val hasInterfaceContextualSerializers: Boolean,
) : d() {

    @Suppress("UNCHECKED_CAST")
    override fun a(collector: h) {
        class2ContextualFactory.forEach { (kClass, provider) ->
            when (provider) {
                is a.a_2 -> collector.a(
                    kClass as KClass<Any>,
                    provider.serializer as KSerializer<Any>
                )

                is a.b -> collector.e(
                    kClass,
                    provider.provider
                )
            }
        }

        polyBase2Serializers.forEach { (baseClass, classMap) ->
            classMap.forEach { (actualClass, serializer) ->
                collector.c(
                    baseClass as KClass<Any>,
                    actualClass as KClass<Any>,
                    serializer as KSerializer<Any>
                )
            }
        }

        polyBase2DefaultSerializerProvider.forEach { (baseClass, provider) ->
            collector.d(
                baseClass as KClass<Any>,
                provider as (value: Any) -> SerializationStrategy<Any>?
            )
        }

        polyBase2DefaultDeserializerProvider.forEach { (baseClass, provider) ->
            collector.b(
                baseClass as KClass<Any>,
                provider as (className: String?) -> DeserializationStrategy<Any>?
            )
        }
    }

    /**
     * Yields null only when kClass has no entry; the type arguments reach the factory, and the
     * fixed variant ignores them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> b(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>
    ): KSerializer<T>? =
        class2ContextualFactory[kClass]?.a(typeArgumentsSerializers) as? KSerializer<T>

    override fun d(): Boolean = hasInterfaceContextualSerializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> e(baseClass: KClass<in T>, serializedClassName: String?): DeserializationStrategy<T>? {
        // An exact name match in the base class's map wins, and only an unmatched name falls
        // through to the default provider with that same name.
        val serializer =
            polyBase2NamedSerializers[baseClass]?.get(serializedClassName) as? KSerializer<out T>
        if (serializer != null) return serializer
        return (polyBase2DefaultDeserializerProvider[baseClass] as? (String?) -> DeserializationStrategy<T>?)
            ?.invoke(serializedClassName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> f(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? {
        // A value that is not an instance of baseClass yields null before any map is read.
        if (!baseClass.isInstance(value)) return null
        // The lookup uses the value's exact runtime class, so a subclass of a registered class is
        // not matched and falls to the default provider.
        val serializer =
            polyBase2Serializers[baseClass]?.get(value::class) as? SerializationStrategy<T>
        if (serializer != null) return serializer
        return (polyBase2DefaultSerializerProvider[baseClass] as? (T) -> SerializationStrategy<T>?)
            ?.invoke(value)
    }
}
