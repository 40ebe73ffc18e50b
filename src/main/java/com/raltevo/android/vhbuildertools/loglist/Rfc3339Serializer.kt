/*
 * Decodes a JSON string into an Instant by passing it to Rfc3339Parser.parse; the descriptor marks
 * it as a primitive string. Writing back is not supported, as serialize always throws
 * IllegalStateException.
 */
package com.raltevo.android.vhbuildertools.loglist

import com.raltevo.android.vhbuildertools.datetime.Rfc3339Parser
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class Rfc3339Serializer : KSerializer<Instant> {
    override val descriptor =
        PrimitiveSerialDescriptor("Rfc3339", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant = Rfc3339Parser.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Instant): Nothing {
        error("Serialization not supported")
    }
}
