package com.raltevo.android.vhbuildertools.request

import com.raltevo.android.vhbuildertools.lh.Serializable

/**
 * The id is kept one level down, inside deviceRef, not on the request itself.
 */
@Serializable
data class SelectMFADeviceRequest(
    val deviceRef: DeviceRef
) {

    @Serializable
    data class DeviceRef(
        val id: String
    )
}
