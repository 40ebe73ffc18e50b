/*
 * Builds NetworkRequestBuilderImpl, which registers callbacks with the ConnectivityManager. The
 * test then plays Wi-Fi capability changes and a network loss through those callbacks using
 * Robolectric shadows and reads checkConnected after each one. The state follows the last reported
 * SSID and drops to NOT_CONNECTED once the network is lost.
 */
package com.raltevo.android.vhbuildertools.network

import android.net.ConnectivityManager
import com.raltevo.android.vhbuildertools.state.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** The onboard Wi-Fi check: connected only while the Wi-Fi network that the system reports is one of the aircraft's. */
@RunWith(RobolectricTestRunner::class)
class OnboardWifiTest {
    private val context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    /**
     * One network handle is used for every report and for the loss, so the callbacks see updates
     * to the same network.
     */
    private val network = ShadowNetwork.newInstance(7)

    /**
     * Sends the same capability change to every registered callback, carrying a WifiInfo whose
     * SSID is the given name.
     */
    private fun report(ssid: String) {
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) }
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).setTransportInfo(wifi) }
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    @Test
    fun connectedOnlyOnTheAircraftsNetwork() {
        val builder = NetworkRequestBuilderImpl(context, NetworkRequestBuilderServiceImpl())
        // Before any report arrives, the state is NOT_CONNECTED.
        assertEquals(ConnectionState.NOT_CONNECTED, builder.checkConnected().getOrThrow())

        report("exampleair 2")
        // The first name matches an aircraft network and gives CONNECTED, and the unrelated name
        // that follows turns it back to NOT_CONNECTED.
        assertEquals(ConnectionState.CONNECTED, builder.checkConnected().getOrThrow())

        report("Airport Free WiFi")
        assertEquals(ConnectionState.NOT_CONNECTED, builder.checkConnected().getOrThrow())

        report("ExampleAir")
        // A matching SSID is reported and then the network is lost, and the loss decides the
        // state.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertEquals(ConnectionState.NOT_CONNECTED, builder.checkConnected().getOrThrow())
    }
}
