package com.raltevo.android.vhbuildertools.authentication.models.response

import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name stable if the class is renamed or moved.
 * selectedDeviceRef and user default to fresh objects but may still decode as null. If both
 * userMessage and message are null, the mapped message is null.
 */
@Serializable
@SerialName("authentication.models.response.AuthenticationResponse")
data class AuthenticationResponse(
    val changeDevicePermitted: Boolean = false,
    val devices: List<MFADevice> = emptyList(),
    val id: String = "",
    val manageDevicesAllowed: Boolean = false,
    val manualPairing: Boolean = false,
    val manualPairingPermitted: Boolean = false,
    val selectedDeviceRef: SelectedDeviceRef? = SelectedDeviceRef(),
    val status: String = "",
    val code: String = "",
    val user: User? = User(),
    val userSelectedDefault: Boolean = false,
    val authorizeResponse: AuthorizeResponse? = null,
    val message: String? = null,
    val userMessage: String? = null,
    val secondsUntilUnlock: Long = 0L
) {
    // Status and code are matched to enum names ignoring case; unrecognised values fall back to defaults.
    fun toDomainModel() = AuthenticationInfo(
        flowId = id,
        authenticationStatus = AuthenticationStatus.entries.firstOrNull { it.name.equals(status, true) }
            ?: AuthenticationStatus.FLOW_ID,
        mfaDevices = devices,
        authorizeCode = authorizeResponse?.authorizeCode,
        pingErrorCode = PingErrorCode.entries.firstOrNull { it.name.equals(code, true) }
            ?: PingErrorCode.UNKNOWN,
        message = userMessage ?: message,
        selectedDevice = selectedDeviceRef?.deviceId,
        secondsUntilUnlock = secondsUntilUnlock
    )
}
