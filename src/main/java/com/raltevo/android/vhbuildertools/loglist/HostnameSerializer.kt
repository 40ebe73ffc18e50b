/*
 * Decodes a JSON string into a Hostname from the certificate-transparency log-list model. The file
 * suppresses visibility errors so that internal type can be referenced. Only decoding works:
 * serialize always throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.raltevo.android.vhbuildertools.loglist

import com.appmattus.certificatetransparency.internal.loglist.model.v3.Hostname
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class HostnameSerializer : KSerializer<Hostname> {
    override val descriptor =
        PrimitiveSerialDescriptor("Hostname", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Hostname {
        val jsonString = decoder.decodeString()

        return Hostname(jsonString)
    }

    override fun serialize(encoder: Encoder, value: Hostname): Nothing {
        error("Serialization not supported")
    }
}
