/*
 * Gson-mapped posture payload whose nullable data, type and metadata fields serialize under
 * matching JSON keys.
 */
package com.teltatec.pingidsdkv2.attestation

import com.google.gson.annotations.SerializedName
import com.teltatec.pingidsdkv2.communication.models.DevicePostureMetadata

class DevicePosture {
    @SerializedName("data")
    var data: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("metadata")
    var metadata: DevicePostureMetadata? = null
}
