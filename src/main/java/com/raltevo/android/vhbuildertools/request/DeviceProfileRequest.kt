/*
 * Serializable request body carrying one nullable signalsSdkDeviceProfile string, empty by
 * default.
 */
package com.raltevo.android.vhbuildertools.request

import kotlinx.serialization.Serializable

@Serializable
data class DeviceProfileRequest(
    private val signalsSdkDeviceProfile: String? = ""
)
