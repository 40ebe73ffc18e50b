package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.MFADevice

/**
 * Inputs to the MFA flow; a default device selection and a device picked by the user are separate
 * events even though both carry an MFADevice.
 */
sealed class MfaEvent {
    data class OnDefaultDeviceSelected(val selectedDevice: MFADevice) : MfaEvent()

    data class OnUserSelectedDevice(val selectedDevice: MFADevice) : MfaEvent()

    data object OnContactUsClicked : MfaEvent()

    data class OnLoginResultChanged(val loginResult: AuthResult) : MfaEvent()
}
