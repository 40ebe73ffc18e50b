/*
 * Supplies the NetworkRequest that the connectivity callback is registered with.
 */
package com.raltevo.android.vhbuildertools.network

import android.net.NetworkRequest

interface NetworkRequestBuilderService {
    fun createNetworkRequest(): NetworkRequest
}
