/*
 * Checks whether an ISO local date-time string, read in the device's default time zone, falls more
 * than 331 days before a reference time that defaults to now.
 */
package com.raltevo.android.vhbuildertools.date

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

fun isCreatedBeforeCutoff(
    dateCreatedStr: String,
    referenceDate: ZonedDateTime = ZonedDateTime.now()
): Boolean {
    // Throws DateTimeParseException if the string has an offset or is not in ISO local date-time
    // form.
    val createdDateTime = LocalDateTime.parse(dateCreatedStr).atZone(ZoneId.systemDefault())
    val cutoffDate = referenceDate.minusDays(331)

    // A creation time exactly 331 days before the reference is not before the cutoff, so this
    // returns false.
    return createdDateTime.isBefore(cutoffDate)
}
