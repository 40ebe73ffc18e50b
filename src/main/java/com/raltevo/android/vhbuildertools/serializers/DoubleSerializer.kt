/*
 * Maps Double straight onto the encoder's and decoder's primitive double calls and describes it
 * with a PrimitiveKind.DOUBLE descriptor.
 */
package com.raltevo.android.vhbuildertools.serializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlin.PublishedApi

@PublishedApi
internal object DoubleSerializer : KSerializer<Double> {
    /**
     * This primitive descriptor, named kotlin.Double, has no elements, so a format sees the value
     * as one scalar.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)
    override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()
    override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
}
