/*
 * Decides whether the device is on one of a fixed set of Wi-Fi networks and reports
 * location-permission status. Construction registers a Wi-Fi callback that keeps the latest
 * WifiInfo in a shared volatile field. On Android Q and later, checkConnected reads that field; on
 * older versions it queries WifiManager directly.
 */
package com.raltevo.android.vhbuildertools.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.state.ConnectionState
import com.raltevo.android.vhbuildertools.state.PermissionState
import com.raltevo.android.vhbuildertools.state.StateException

@StabilityInferred(parameters = 0)
class NetworkRequestBuilderImpl(
    private val context: Context,
    builderWrapper: NetworkRequestBuilderService,
) : NetworkRequestBuilder {

    /**
     * Written from the ConnectivityManager callback thread and read by checkConnected, so it is
     * volatile; it is null until the first capability update and again after the network is lost.
     */
    @Volatile
    private var wifiInfo: WifiInfo? = null

    init {
        // Null-safe cast: if no connectivity service is returned, no callback is registered and
        // wifiInfo stays null.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                @RequiresApi(Build.VERSION_CODES.Q)
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities,
                ) {
                    // The cast yields null when the capabilities carry no transport info, which
                    // checkConnected then reports as NOT_CONNECTED.
                    wifiInfo = networkCapabilities.transportInfo as WifiInfo?
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    wifiInfo = null
                }
            }

        when {
            // On S and later, the callback from createNetworkCallback is used because it asks for
            // location info so the SSID is not redacted; below Q, nothing is registered.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                connectivityManager?.registerNetworkCallback(
                    builderWrapper.createNetworkRequest(),
                    createNetworkCallback(),
                )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                connectivityManager?.registerNetworkCallback(
                    builderWrapper.createNetworkRequest(),
                    networkCallback,
                )
        }
    }

    override fun checkConnected(): Result<ConnectionState> {
        return try {
            val wifiInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.wifiInfo
                } else {
                    // Below Q no callback runs, so the current info is read directly; a null
                    // WifiManager makes !! throw, and the catch turns that into a failure.
                    context.getSystemService(WifiManager::class.java)!!.connectionInfo
                }

            // Strips the quotes the platform puts around SSIDs, so "\"ExampleAir 1\"" becomes
            // ExampleAir 1, which matches case-insensitively; a null SSID matches nothing and
            // yields NOT_CONNECTED.
            val ssid = wifiInfo?.ssid?.removeSurrounding("\"")

            if (KNOWN_SSIDS.any { it.equals(ssid, ignoreCase = true) }) {
                Result.success(ConnectionState.CONNECTED)
            } else {
                Result.success(ConnectionState.NOT_CONNECTED)
            }
        } catch (error: Throwable) {
            Result.failure(StateException.DefaultStateException(cause = error))
        }
    }

    override fun getPermissionStatus(): PermissionState {
        return when {
            // Denial is checked first, so fine denied with coarse granted gives DENIED; GRANTED
            // needs both.
            LOCATION_PERMISSIONS.any {
                context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_DENIED
            } -> {
                PermissionState.DENIED
            }
            LOCATION_PERMISSIONS.all {
                context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            } -> {
                PermissionState.GRANTED
            }
            else -> PermissionState.NOT_DETERMINED
        }
    }

    override fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>) {
        // Asks for fine and coarse location together; the outcome goes to the callback the
        // launcher was registered with.
        launcher.launch(LOCATION_PERMISSION_ARRAY)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object :
            ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onCapabilitiesChanged(network: Network,
                                               networkCapabilities: NetworkCapabilities
            ) {
                wifiInfo = networkCapabilities.transportInfo as WifiInfo?
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                wifiInfo = null
            }
        }
    }

    companion object {
        private val LOCATION_PERMISSIONS =
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )

        private val LOCATION_PERMISSION_ARRAY =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )

        private val KNOWN_SSIDS =
            listOf(
                "ExampleAir",
                "ExampleAir 1",
                "ExampleAir 2",
            )
    }
}
