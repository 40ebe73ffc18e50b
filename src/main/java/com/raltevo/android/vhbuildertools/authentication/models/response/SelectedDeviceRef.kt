package com.raltevo.android.vhbuildertools.authentication.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Part of an AuthenticationResponse: the MFA device that the flow has chosen. */
@Serializable
@SerialName("authentication.models.response.SelectedDeviceRef")
data class SelectedDeviceRef(
    val deviceId: String? = null
)
