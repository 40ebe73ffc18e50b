package com.raltevo.android.vhbuildertools.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * usable and defaultDevice have no defaults, so decoding fails unless input carries them.
 */
@Serializable
@SerialName("authentication.models.MFADevice")
data class MFADevice(
    val id: String = "",
    val type: String = "",
    val target: String = "",
    val usable: Boolean,
    val nickname: String? = "",
    val defaultDevice: Boolean,
    // the order of the device choice (MfaSelectionViewModel sorts by it); devices without one keep the server's order
    val sortOrder: Int = 0,
)
