/*
 * Upper-cases the text first, so the lower-case t and z that RFC 3339 allows still parse.
 * Malformed text throws DateTimeParseException.
 */
package com.raltevo.android.vhbuildertools.datetime

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads an RFC 3339 timestamp (date, time, optional fraction, zone offset or Z) as an instant
 * (loglist.Rfc3339Serializer).
 */
object Rfc3339Parser {
    fun parse(text: String): Instant =
        OffsetDateTime.parse(text.uppercase(), DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
}
