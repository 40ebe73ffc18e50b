/*
 * Serializable request body that wraps a required, non-null id string inside a nested deviceRef
 * object.
 */
package com.raltevo.android.vhbuildertools.request

import kotlinx.serialization.Serializable

@Serializable
data class SelectMFADeviceRequest(
    val deviceRef: DeviceRef
) {

    @Serializable
    data class DeviceRef(
        val id: String
    )
}
