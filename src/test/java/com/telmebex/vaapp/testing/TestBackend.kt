/*
 * Prepares backend data for each test. start copies the backend's data folder to a temporary one,
 * lets the test edit its bookings and files, writes bookings.json back and starts the server on
 * that copy. The other helpers edit that JSON in place: they look up or clone a booking, shift all
 * of a booking's times so it departs at a chosen offset from now, and move the specials' sale
 * times by whole days.
 */
package com.telmebex.vaapp.testing

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.telmebex.stubs.backend.BackendServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The backend stand-in for a job test, on a copy of its data that the test edits first (the test's own data).
 * Start it in @BeforeClass, before the Application builds its HTTP clients.
 */
object TestBackend {
    /** Copies the stand-in's data, hands the copy's bookings and folder to [edit], and starts the stand-in on it for the app. */
    fun start(edit: (bookings: JsonArray, data: File) -> Unit = { _, _ -> }): BackendServer {
        val data = Files.createTempDirectory("backend-data").toFile()
        BackendServer.dataDir().toFile().copyRecursively(data)
        val file = File(data, "bookings.json")
        val json = JsonParser.parseString(file.readText()).asJsonObject
        edit(json.getAsJsonArray("bookings"), data)
        file.writeText(json.toString())
        // The property lives only for the startForApp call and is cleared even when that call
        // throws, so a later start in the same JVM doesn't see this copy.
        System.setProperty("backend.data", data.path)
        try { return BackendServer.startForApp() } finally { System.clearProperty("backend.data") }
    }

    /** The booking of [pnr]. */
    fun JsonArray.booking(pnr: String): JsonObject = map { it.asJsonObject }.first { it["recordLocator"].asString == pnr }

    /** A copy of the booking of [pnr] under [newPnr], added to these bookings. */
    fun JsonArray.copy(pnr: String, newPnr: String): JsonObject =
        booking(pnr).deepCopy().also { it.addProperty("recordLocator", newPnr); add(it) }

    /** Moves every time of [booking] by one amount, so that its first flight leaves [minutes] from now (negative: has left). */
    fun departIn(booking: JsonObject, minutes: Long): JsonObject {
        // The shift is measured from the first leg's departure to now plus minutes, cut to whole
        // minutes. For example, a first departure 12 h away with minutes 30 gives a shift of about
        // −11 h 30 min.
        val first = OffsetDateTime.parse(booking.getAsJsonArray("itinerary")[0].asJsonObject.getAsJsonObject("departure")["date"].asString)
        return shift(booking, Duration.between(first, OffsetDateTime.now().plusMinutes(minutes).truncatedTo(ChronoUnit.MINUTES)))
    }

    /** Moves every date-time of [booking] by [by]. */
    fun shift(booking: JsonObject, by: Duration): JsonObject {
        // Edits objects and arrays in place and returns a new primitive only for strings that
        // match, so the booking passed in is itself moved.
        fun move(e: JsonElement): JsonElement {
            when {
                e.isJsonObject -> e.asJsonObject.entrySet().forEach { it.setValue(move(it.value)) }
                e.isJsonArray -> e.asJsonArray.let { a -> for (i in 0 until a.size()) a[i] = move(a[i]) }
                // Only times with a numeric offset match here; a time ending in Z matches neither
                // pattern and keeps its value.
                e.isJsonPrimitive && e.asString.matches(Regex("\\d{4}-\\d\\d-\\d\\dT.*[+-]\\d\\d:\\d\\d")) ->
                    return JsonPrimitive(OffsetDateTime.parse(e.asString).plus(by).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                // the booking's creation (dateCreated), a local date-time: the app fetches no trip created more than 331 days ago
                e.isJsonPrimitive && e.asString.matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d")) ->
                    return JsonPrimitive(LocalDateTime.parse(e.asString).plus(by).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
            }
            return e
        }
        return move(booking).asJsonObject
    }

    /** Moves every time of the sales in [data]'s specials.json by whole days, so that its first sale began [daysAgo] days before today; answers the sales. */
    fun salesBegan(data: File, daysAgo: Long): JsonArray {
        val file = File(data, "specials.json")
        val json = JsonParser.parseString(file.readText()).asJsonObject
        val sales = json.getAsJsonArray("sales")
        // Sale times are epoch seconds, and days is the whole-day gap between the target UTC date
        // and the first sale's start day; floorDiv keeps negative values on the right day. For
        // example, saleStart 864,000 (day 10), today day 100 and daysAgo 3 give 97 − 10 = 87 days,
        // so each time gains 7,516,800 s and keeps its time of day.
        val days = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo).toEpochDay() - Math.floorDiv(sales[0].asJsonObject["saleStart"].asLong, 86_400L)
        fun move(o: JsonObject, vararg keys: String) = keys.forEach { o.addProperty(it, o[it].asLong + days * 86_400) }
        // Every sale moves by the first sale's amount, so the spacing between sales is kept.
        sales.map { it.asJsonObject }.forEach { sale ->
            move(sale, "saleStart", "saleEndTime")
            sale.getAsJsonArray("travelPeriods").forEach { move(it.asJsonObject, "startDate", "endDate") }
        }
        file.writeText(json.toString())
        return sales
    }
}
