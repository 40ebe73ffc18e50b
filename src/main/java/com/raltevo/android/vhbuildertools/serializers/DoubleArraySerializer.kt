/*
 * Serializes DoubleArray as a collection of Double elements through the PrimitiveArraySerializer
 * base. The base drives reading and writing, while this object supplies the size, an empty array,
 * a builder seeded from an existing array, and per-element encode and decode.
 */
package com.raltevo.android.vhbuildertools.serializers

import com.raltevo.android.vhbuildertools.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlin.PublishedApi

@PublishedApi
internal object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(Double.serializer()),
    KSerializer<DoubleArray> {
    override fun DoubleArray.collectionSize(): Int = size

    override fun DoubleArray.toBuilder(): DoubleArrayBuilder = DoubleArrayBuilder(this)

    override fun empty(): DoubleArray = DoubleArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean) {
        // The value is appended in read order, and checkIndex is not consulted here.
        builder.append(decoder.decodeDoubleElement(descriptor, index))
    }

    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        // Only the first size elements are written, each under its own index.
        for (i in 0 until size)
            encoder.encodeDoubleElement(descriptor, i, content[i])
    }
}
