/*
 * Checks the flight-card mappers over every FlightStatus value. Only IN_FLIGHT gets a progress
 * indicator and only LANDED gets an arrival message. The in-flight indicator and the landed
 * message both change with dark mode. Dark-mode icons are checked for the statuses that must not
 * share one. The FlightMapper tests cover reading a time string and round-tripping a push bundle
 * through notification data.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.os.Bundle
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which flight statuses get the in-flight progress indicator and the arrival message, in light and dark mode; which status icon each gets in dark mode; how FlightMapper reads a flight's times and number. */
@RunWith(RobolectricTestRunner::class)
class FlightStatusRulesTest {

    @Test
    fun onlyInFlightGetsProgressIndicatorAndOnlyLandedGetsArrivalMessage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        for (status in FlightStatus.values()) {
            val indicator = StatusIndicatorMapper.createStatusIndicator(status, isDarkMode = false)
            val message = FlightStatusMessageMapper.getArrivalMessage(status, "Sydney", context, isDarkMode = false)
            // The status name is the failure message, so a failing run names the status that broke
            // the rule.
            if (status == FlightStatus.IN_FLIGHT) assertNotNull(indicator) else assertNull(status.name, indicator)
            if (status == FlightStatus.LANDED) assertNotNull(message) else assertNull(status.name, message)
        }
        val light = StatusIndicatorMapper.createStatusIndicator(FlightStatus.IN_FLIGHT, isDarkMode = false)!!
        val dark = StatusIndicatorMapper.createStatusIndicator(FlightStatus.IN_FLIGHT, isDarkMode = true)!!
        assertNotEquals(light.gradientResId, dark.gradientResId)
        // Dark mode changes both the gradient and the jet colour, not only one of them.
        assertNotEquals(light.jetColorResId, dark.jetColorResId)

        val landed = FlightStatusMessageMapper.getArrivalMessage(FlightStatus.LANDED, "Sydney", context, isDarkMode = false)!!
        // The label is the landed_at_port string filled in with the port name passed in.
        assertEquals(context.getString(ResourceIds.landed_at_port, "Sydney"), landed.label)
        assertEquals(ColorIds.arrival_message_icon, landed.iconId)
        assertEquals(
            ColorIds.status_text_dark,
            FlightStatusMessageMapper.getArrivalMessage(FlightStatus.LANDED, "Sydney", context, isDarkMode = true)!!.iconId
        )
    }

    @Test
    fun inDarkModeEachStatusKeepsAnIconOfItsOwn() {
        val dark = FlightStatus.values().associateWith { FlightStatusStyler.styleFor(it, isDarkMode = true).drawable }
        assertEquals(IdIds.status_icon_delayed, dark[FlightStatus.DELAYED])
        assertNotEquals(dark[FlightStatus.ON_TIME], dark[FlightStatus.DELAYED])
        assertEquals(IdIds.status_icon_partner, dark[FlightStatus.PARTNER])
        assertNotEquals(dark[FlightStatus.CANCELLED], dark[FlightStatus.PARTNER])
    }

    @Test
    fun aFlightTimeIsReadInTheOffsetItIsWrittenIn() {
        // The hour stays 8, as written with its +11:00 offset, rather than being shifted into
        // another zone.
        assertEquals(8, FlightMapper.parseZonedDateTime("2027-01-15T08:00:00+11:00", "Australia/Sydney").hour)
    }

    @Test
    fun aRefreshedFlightNotificationKeepsTheFlightNumber() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val push = Bundle().apply { putString("marketingCarrierCode", "VA"); putString("operatingFlightNumber", "0812") }
        // Push bundle to flight, flight to notification data, and its payload back to a flight;
        // the second read must give the same numbers.
        val refreshed = FlightMapper.fromBundle(FlightMapper.toNotificationData(FlightMapper.fromBundle(push, context)!!).payload, context)!!
        // The leading zero of 0812 is dropped, and the operating number gets the carrier code and
        // a space.
        assertEquals("812" to "VA 812", refreshed.flightNumber to refreshed.operatingFlightNumber)
    }
}
