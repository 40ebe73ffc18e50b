/*
 * Persists a session and a flight data record as JSON strings in a private shared preferences file
 * named FrtStorage, one key each. Saves serialize with Gson, and reads deserialize with a fresh
 * Gson each time. Clears write the JSON text null, so later reads give back null. Nothing is
 * cached in memory, so every get reflects the last save or clear, and the two records are saved
 * and cleared independently.
 */
package com.raltevo.android.vhbuildertools.flightreadiness

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.bindings.stringPreference
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight2.FrtSession
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.UUID

@StabilityInferred(parameters = 0)
@Instrumented
class FrtSessionStorage(context: Context) {

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private val preferences = context.getSharedPreferences("FrtStorage", Context.MODE_PRIVATE)

    // JSON-encoded values persisted in the shared preferences
    private var session by preferences.stringPreference("frt_session")
    private var flightData by preferences.stringPreference("frt_flightData")

    private fun readSessionJson(): String? = session

    private fun writeSessionJson(sessionJson: String) {
        session = sessionJson
    }

    private fun readFlightDataJson(): String? = flightData

    private fun writeFlightDataJson(flightDataJson: String) {
        flightData = flightDataJson
    }

    /**
     * Returns a new random UUID string on each call; it is not stored here, so callers must keep
     * it themselves.
     */
    fun generateSessionId(): String = UUID.randomUUID().toString()

    /**
     * Gson returns null both when the stored text is null and when it is the literal null written
     * by clearFrtSession; malformed text makes fromJson throw instead.
     */
    fun getFrtSession(): FrtSession? = GsonInstrumentation.fromJson(
        Gson(),
        readSessionJson(),
        FrtSession::class.java
    )

    fun getFlightData2(): FlightData? = GsonInstrumentation.fromJson(
        Gson(),
        readFlightDataJson(),
        FlightData::class.java
    )

    // Stores the JSON form of null in place of the session
    fun clearFrtSession() {
        // Gson turns null into the string null, so the key keeps a value, and getFrtSession reads
        // it back as null.
        writeSessionJson(
            GsonInstrumentation.toJson(
                Gson(),
                null
            )
        )
    }

    /**
     * Overwrites any earlier session completely; the JSON field names follow FrtSession's own Gson
     * mapping.
     */
    fun saveFrtSession(frtSession: FrtSession) {
        writeSessionJson(
            GsonInstrumentation.toJson(
                Gson(),
                frtSession
            )
        )
    }

    // Stores the JSON form of null in place of the flight data
    fun clearFlightData() {
        // After this, getFlightData2 returns null until saveFlightData is called again.
        writeFlightDataJson(
            GsonInstrumentation.toJson(
                Gson(),
                null
            )
        )
    }

    /**
     * Replaces the stored flight data as a whole; getFlightData2 reads it back as a FlightData.
     */
    fun saveFlightData(flightData: FlightData) {
        writeFlightDataJson(
            GsonInstrumentation.toJson(
                Gson(),
                flightData
            )
        )
    }
}
