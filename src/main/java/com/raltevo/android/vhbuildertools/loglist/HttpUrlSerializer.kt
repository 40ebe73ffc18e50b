/*
 * Decodes a JSON string into an OkHttp HttpUrl with toHttpUrl, which throws
 * IllegalArgumentException for a string that isn't a valid http or https URL. Encoding isn't
 * supported: serialize always throws.
 */
package com.raltevo.android.vhbuildertools.loglist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class HttpUrlSerializer : KSerializer<HttpUrl> {
    override val descriptor =
        PrimitiveSerialDescriptor("HttpUrl", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): HttpUrl {
        return decoder.decodeString().toHttpUrl()
    }

    override fun serialize(encoder: Encoder, value: HttpUrl): Nothing {
        error("Serialization not supported")
    }
}
