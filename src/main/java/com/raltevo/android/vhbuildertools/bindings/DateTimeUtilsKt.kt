/*
 * Shared date, time and duration formatting helpers. Several formatters are lazily built,
 * process-wide DateTimeFormatters pinned to defaultLocale, so month and day names stay English
 * even when the device language is not. Epoch-millisecond helpers first convert through
 * toZonedDateTime into the system zone, then format with one of these formatters. Duration helpers
 * split a Duration into whole hours and leftover minutes, then pick a string or plural resource
 * based on which parts are nonzero. String helpers group characters with spaces for display.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.injection.DurationPluralIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.text.Regex

/**
 * The device locale when its language is English, otherwise en-AU.
 */
val defaultLocale: Locale by lazy {
	// Evaluated once on first access, so a locale change while the process runs is not picked up.
	// Any non-English language, such as fr-FR, yields en-AU, while en-US is kept as is.
	Locale.getDefault().let {
		when {
			it.language == "en" -> it
			else -> Locale("en", "AU")
		}
	}
}

/**
 * Treats the receiver as milliseconds since the Unix epoch; in a UTC+10 zone, 0 gives
 * 1970-01-01T10:00+10:00.
 */
fun Long.toZonedDateTime(): ZonedDateTime =
	ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

/** Converts a [ZonedDateTime] to the system default timezone. */
fun ZonedDateTime.toSystemZone(): ZonedDateTime =
	withZoneSameInstant(ZoneId.systemDefault())

// --------------------
// Formatters
// --------------------

private val longDateFormatter by lazy {
	DateTimeFormatter
		.ofLocalizedDate(FormatStyle.LONG)
		.withLocale(defaultLocale)
}

/**
 * FULL style adds the weekday name to the long date.
 */
val fullDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter
		.ofLocalizedDate(FormatStyle.FULL)
		.withLocale(defaultLocale)
}

/**
 * Because of appendOptional, the pattern prints only when the value has day and month fields; a
 * time-only value gives an empty string instead of an exception.
 */
private val dayMonthFormatter by lazy {
	DateTimeFormatterBuilder()
		.appendOptional(
			DateTimeFormatter.ofPattern("d MMM")
		)
		.toFormatter()
		.withLocale(defaultLocale)
}

/** ISO-8601 date format (yyyy-MM-dd). */
val isoLocalDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ISO_LOCAL_DATE
}

/**
 * Uses the same optional wrapping as dayMonthFormatter; 2024-01-05 prints as 5 Jan 2024.
 */
val mediumDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatterBuilder()
		.appendOptional(
			DateTimeFormatter.ofPattern("d MMM yyyy")
		)
		.toFormatter()
		.withLocale(defaultLocale)
}

// "2 January 2024"
val longTextDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatterBuilder()
		.appendOptional(
			DateTimeFormatter.ofPattern("d MMMM yyyy")
		)
		.toFormatter()
		.withLocale(defaultLocale)
}

/**
 * SHORT localized time shows hours and minutes without seconds.
 */
val shortTimeFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter
		.ofLocalizedTime(FormatStyle.SHORT)
		.withLocale(defaultLocale)
}

/** Short date format (dd MMM yyyy). */
val shortDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("dd MMM yyyy").withLocale(defaultLocale)
}

/**
 * Same locale that defaultLocale falls back to.
 */
val auLocale: Locale by lazy {
	Locale("en", "AU")
}

/** UK English locale. */
val gbLocale: Locale by lazy {
	Locale("en", "GB")
}

/** Slash date format (dd/M/yyyy). */
val slashDateFormatter: DateTimeFormatter by lazy {
	// The day is zero-padded but the month is not, so 5 January 2024 prints as 05/1/2024.
	DateTimeFormatter.ofPattern("dd/M/yyyy")
}

/**
 * There is no space before the marker, so five past three in the afternoon prints as 3:05 followed
 * directly by the locale's PM text.
 */
val time12Formatter: DateTimeFormatter by lazy {
	DateTimeFormatter
		.ofPattern("h:mma")
		.withLocale(defaultLocale)
}

/** HHmm time format. */
val compactTimeFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("HHmm")
}

/** 24-hour HH:mm format (no AM/PM). */
val time24Formatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("HH:mm")
}

/** Parses an ISO-8601 instant and formats it in the system timezone with lower-case am/pm. */
fun String.formatInstantDisplay(): String =
	DateTimeFormatter.ofPattern("h:mma EEE d MMM")
		.format(Instant.parse(this).atZone(ZoneId.systemDefault()))
		.replace("PM", "pm")
		.replace("AM", "am")

// "Fri, 02 Jan"
val weekdayDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("EEE, dd MMM")
}

// "Fri 10 Nov 2023"
val weekdayLongYearFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("EEE dd MMM yyyy")
}

/** yyyy-MM-dd date format. */
val isoDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("yyyy-MM-dd")
}

/** yyyy-MM-dd'T'HH:mm date-time format. */
val isoDateTimeFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
}

/** yyyyMMdd date format. */
val compactDateFormatter: DateTimeFormatter by lazy {
	DateTimeFormatter.ofPattern("yyyyMMdd")
}

/**
 * Returns a new formatter on every call, not a formatted string; with both defaults it is
 * configured like longDateFormatter.
 */
@JvmName("formatLocalizedDate")
fun formatLocalizedDate(
	style: FormatStyle = FormatStyle.LONG,
	locale: Locale = defaultLocale
): DateTimeFormatter =
	DateTimeFormatter
		.ofLocalizedDate(style)
		.withLocale(locale)

// ---------------
// Helper APIs
// ---------------

@JvmName("splitDatePartsFromMillis")
fun Long.splitDatePartsFromMillis(): Pair<String, String> {
	// ISO_LOCAL_DATE prints yyyy-MM-dd in the system zone, for example 2024-03-05.
	val date = this
		.toZonedDateTime()
		.format(isoLocalDateFormatter)
		.substringBefore("T")
	val parts = date.split("-") // yyyy-MM-dd
	// Day comes first, then year and month joined: 2024-03-05 becomes (05, 202403).
	return Pair(parts[2], "${parts[0]}${parts[1]}")
}

@JvmName("formatDayOffset")
fun formatDayOffset(dateOverflow: Long): String {
	// The + flag signs every nonzero value, so 2 gives +2 and -1 gives -1; zero gives an empty
	// string.
	return if (dateOverflow != 0L) "%+d".format(dateOverflow) else ""
}

/**
 * Zero and negative millis count as missing and give an empty string; any dots the locale puts in
 * month abbreviations are removed.
 */
@JvmName("formatMediumDateNoDots")
fun Long.formatMediumDateNoDots(): String =
	this
		.takeIf { it > 0 }
		?.toZonedDateTime()
		?.format(mediumDateFormatter)
		?.replace(".", "")
		.orEmpty()

/**
 * Follows the same missing-value rule as formatMediumDateNoDots.
 */
@JvmName("formatShortTime")
fun Long.formatShortTime(): String =
	this
		.takeIf { it > 0 }
		?.toZonedDateTime()
		?.format(shortTimeFormatter)
		.orEmpty()

/**
 * For example, 123456789 becomes 123 456 789, while 041234567890 becomes 0412 345 678 90.
 */
@JvmName("formatDigitGroups")
fun String.formatDigitGroups(): String =
	if (this.length < 10) {
		// Strings under ten characters are grouped in threes from the right; ten or more are cut
		// at 4, 7 and 10.
		this.insertSeparators()
	} else {
		"${this.substring(0, 4)} ${this.substring(4, 7)} " +
		"${this.substring(7, 10)} ${this.substring(10)}"
	}

/** Days from the first date to the second, or 0 when either is missing. */
@JvmName("dateOverflow")
fun Pair<ZonedDateTime?, ZonedDateTime?>.dateOverflow(): Long {
	// Each side is reduced to the local date in its own zone, so times of day are ignored: Monday
	// 23:00 to Wednesday 01:00 counts 2, and a second date before the first gives a negative
	// count.
	val firstDate = first?.toLocalDate()
	val secondDate = second?.toLocalDate()
	return if (firstDate != null && secondDate != null) {
		firstDate.until(secondDate, ChronoUnit.DAYS)
	} else {
		0L
	}
}

@JvmName("insertSeparators")
fun String.insertSeparators(
	groupSize: Int = 3,
	separator: String = " "
): String =
	if (isEmpty()) {
		this
	} else {
		// The lookbehind keeps a separator off the start of each run, and the lookahead matches
		// only where a whole number of groupSize characters remains before the run ends, so
		// 1234567 becomes 1 234 567; runs already split by whitespace are grouped independently.
		this.replace(
			Regex("(?<=\\S)(?=(\\S{$groupSize})+(?!\\S))"),
			separator
		)
	}

/** Formats this duration as hours and minutes using plural resources. */
@JvmName("formatHoursMinutesLong")
fun Duration.formatHoursMinutesLong(resources: Resources): String {
	val hours = toHours().toInt()
	// Leftover minutes after whole hours, with seconds dropped: 135 minutes 40 seconds gives hours
	// 2 and minutes 15.
	val minutes = minusHours(toHours()).toMinutes().toInt()
	// Branches run in this order: zero hours, then whole hours, then exactly one hour, then two or
	// more; a negative duration with leftover minutes matches neither of the last two and yields
	// an empty string.
	return when (hours) {
		// The quantity argument selects the plural form and the trailing arguments fill the
		// format, so 1 minute and 5 minutes can be worded differently.
		0 -> resources.getQuantityString(
			DurationPluralIds.durationMinutesLong,
			minutes,
			minutes
		)

		else -> when (minutes) {
			0 -> resources.getQuantityString(
				DurationPluralIds.durationHoursLong,
				hours,
				hours
			)

			else -> when (hours) {
				// With exactly one hour only the minutes vary, so minutes selects the plural form.
				1 -> resources.getQuantityString(
					DurationPluralIds.durationOneHourMinutesLong,
					minutes,
					minutes
				)

				in 2..Int.MAX_VALUE -> resources.getQuantityString(
					DurationPluralIds.durationHoursMinutesLong,
					minutes,
					hours,
					minutes
				)

				else -> ""
			}
		}
	}
}

/** Formats this duration as hours and minutes using string resources. */
@JvmName("formatHoursMinutesShort")
fun Duration.formatHoursMinutesShort(resources: Resources): String {
	val hours = toHours().toInt()
	val minutes = minusHours(toHours()).toMinutes().toInt()
	// Uses the same split and branch order as formatHoursMinutesLong, but with plain format
	// strings and no plural selection; 90 minutes fills durationHoursMinutesShort with 1 and 30.
	return when (hours) {
		0 -> String.format(
			resources.getString(ResourceIds.durationMinutesShort),
			minutes
		)

		else -> when (minutes) {
			0 -> String.format(
				resources.getString(ResourceIds.durationHoursShort),
				hours
			)

			else -> when {
				// Positive hours with nonzero minutes land here; negative hours fall through to
				// the empty string.
				hours >= 1 -> String.format(
					resources.getString(ResourceIds.durationHoursMinutesShort),
					hours,
					minutes
				)

				else -> ""
			}
		}
	}
}

/** Formats this duration as hours and minutes using the compact plural resources. */
@JvmName("formatHoursMinutesCompact")
fun Duration.formatHoursMinutesCompact(resources: Resources): String {
	val hours = toHours().toInt()
	val minutes = minusHours(toHours()).toMinutes().toInt()
	// Mirrors formatHoursMinutesLong branch for branch, using the compact plural resources.
	return when (hours) {
		0 -> resources.getQuantityString(
			DurationPluralIds.durationMinutesCompact,
			minutes,
			minutes
		)

		else -> when (minutes) {
			0 -> resources.getQuantityString(
				DurationPluralIds.durationHoursCompact,
				hours,
				hours
			)

			else -> when (hours) {
				1 -> resources.getQuantityString(
					DurationPluralIds.durationOneHourMinutesCompact,
					minutes,
					minutes
				)

				in 2..Int.MAX_VALUE -> resources.getQuantityString(
					DurationPluralIds.durationHoursMinutesCompact,
					minutes,
					hours,
					minutes
				)

				else -> ""
			}
		}
	}
}
