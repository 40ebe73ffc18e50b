/*
 * Registers a ReferrerMonitor as a listener on a ConfigurationManager, loads a configuration, and
 * checks that the monitor applies it to the next deep link it handles.
 */
package com.soltefen.mobile.config

import android.content.Intent
import android.net.Uri
import com.soltefen.mobile.device.ConfigNode
import com.soltefen.mobile.screen.ReferrerMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationManagerTest {

    /** A loaded configuration reaches the listeners: the referrer monitor then cuts deep links to its new limit. */
    @Test
    fun loadedConfigurationReachesItsListeners() {
        val device = ConfigNode()
        val referrer = ReferrerMonitor(device)
        val manager = ConfigurationManager()
        manager.addListener(referrer)

        // load returns true on success, and the limit of 10 must be applied before handleAppLink,
        // so the referrer stored on the ConfigNode is the link cut to its first 10 characters.
        assertTrue(manager.load("""{"referrerMonitor":{"maxReferrerUrlLength":10}}""", 0))
        referrer.handleAppLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/trips/ABC123")))

        assertEquals("https://ex", device.referrer)
    }
}
