/*
 * Builds a NetworkRequest restricted to Wi-Fi transport, so the callback registered with it is
 * told about Wi-Fi networks rather than mobile or other transports.
 */
package com.raltevo.android.vhbuildertools.network

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class NetworkRequestBuilderServiceImpl : NetworkRequestBuilderService {

    override fun createNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    }
}
