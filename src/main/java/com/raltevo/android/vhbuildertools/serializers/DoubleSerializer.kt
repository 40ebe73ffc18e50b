package com.raltevo.android.vhbuildertools.serializers

import com.raltevo.android.vhbuildertools.descriptors.PrimitiveKind
import com.raltevo.android.vhbuildertools.descriptors.SerialDescriptor
import com.raltevo.android.vhbuildertools.encoding.Decoder
import com.raltevo.android.vhbuildertools.encoding.Encoder
import com.raltevo.android.vhbuildertools.serialization.KSerializer
import kotlin.PublishedApi

@PublishedApi
internal object DoubleSerializer : KSerializer<Double> {
    /**
     * Serial name and DOUBLE kind describe a single primitive value, and both directions delegate
     * wholly to the encoder's or decoder's double methods.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)
    override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()
    override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
}
