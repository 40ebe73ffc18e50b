/*
 * Holds a snapshot of an authentication flow's state as a kotlinx-serializable value; every field
 * has a default, so a bare instance starts at FLOW_ID with no devices or code.
 */
package com.raltevo.android.vhbuildertools.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authentication.models.AuthenticationInfo")
data class AuthenticationInfo(
    val flowId: String = "",
    val authenticationStatus: AuthenticationStatus = AuthenticationStatus.FLOW_ID,
    val mfaDevices: List<MFADevice> = emptyList(),
    val authorizeCode: String? = null,
    val pingErrorCode: PingErrorCode = PingErrorCode.UNKNOWN,
    val message: String? = null,
    val selectedDevice: String? = null,
    val secondsUntilUnlock: Long = 0
)
