/*
 * Builds a TelemetryDispatcher over two recorders that append what they receive to lists, then
 * reads those lists to see where onData sent each payload.
 */
package com.raltevo.android.vhbuildertools.telemetry

import com.raltevo.android.vhbuildertools.data2.Payload
import com.raltevo.android.vhbuildertools.monitoring.ErrorRecorder
import com.raltevo.android.vhbuildertools.monitoring.EventRecorder
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each monitoring payload reaches exactly one recorder, by its kind; an unknown kind is refused. */
class TelemetryDispatcherTest {

    private val events = mutableListOf<EventData>()
    private val errors = mutableListOf<ActionEvent>()
    private val dispatcher = TelemetryDispatcher(
        object : EventRecorder {
            override fun report(event: EventData) {
                events += event
            }
        },
        object : ErrorRecorder {
            override fun report(error: ActionEvent) {
                errors += error
            }
        }
    )

    @Test
    fun eventsAndErrorsGoToTheirOwnRecorder() {
        val event = EventData("login", mapOf("module" to "auth"))
        val error = ActionEvent("TripRepository", IllegalStateException("offline"))
        // One payload of each kind is sent; each list must then hold exactly its own payload, so a
        // payload sent to both recorders or to the wrong one fails.
        dispatcher.onData(event)
        dispatcher.onData(error)
        assertEquals(listOf(event), events)
        assertEquals(listOf(error), errors)
        assertEquals(mapOf("module" to "auth"), events.single().attributes)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anotherPayloadIsRefused() {
        // This anonymous Payload is neither EventData nor ActionEvent, so onData must throw
        // IllegalArgumentException for the test to pass.
        dispatcher.onData(object : Payload() {})
    }
}
