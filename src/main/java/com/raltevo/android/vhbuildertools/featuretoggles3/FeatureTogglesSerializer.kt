/*
 * Reads and writes the feature toggle protobuf for an AndroidX DataStore, turning parse failures
 * into the corruption error DataStore expects.
 */
package com.raltevo.android.vhbuildertools.featuretoggles3

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.telmebex.core.proto.FeatureTogglesProto
import java.io.InputStream
import java.io.OutputStream

internal object FeatureTogglesSerializer : Serializer<FeatureTogglesProto> {
    /**
     * DataStore returns this when nothing has been stored yet, so all fields start at their
     * protobuf defaults.
     */
    override val defaultValue: FeatureTogglesProto = FeatureTogglesProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): FeatureTogglesProto {
        try {
            return FeatureTogglesProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Only protobuf parse errors are wrapped; other I/O errors propagate unchanged.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        featureToggle: FeatureTogglesProto,
        output: OutputStream
    ) = featureToggle.writeTo(output)
}
