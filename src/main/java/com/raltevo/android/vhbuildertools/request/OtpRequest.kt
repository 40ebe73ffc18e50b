/*
 * Serializable request body carrying one nullable otp string, empty by default.
 */
package com.raltevo.android.vhbuildertools.request

import kotlinx.serialization.Serializable

@Serializable
data class OtpRequest(
    private val otp: String? = ""
)
