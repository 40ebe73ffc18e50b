/*
 * Declares how to check whether the device is on a known Wi-Fi network, read location-permission
 * state and launch a permission request; connection checks report failures through Result.
 */
package com.raltevo.android.vhbuildertools.network

import androidx.activity.result.ActivityResultLauncher
import com.raltevo.android.vhbuildertools.state.ConnectionState
import com.raltevo.android.vhbuildertools.state.PermissionState
import com.raltevo.android.vhbuildertools.state.StateException

interface NetworkRequestBuilder {

    @Throws(StateException::class)
    fun checkConnected(): Result<ConnectionState>
    fun getPermissionStatus(): PermissionState
    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>)
}
