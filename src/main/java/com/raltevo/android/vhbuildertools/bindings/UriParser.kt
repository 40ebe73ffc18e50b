/*
 * Extension helpers that turn raw strings and numbers into display-ready or parse-ready values:
 * HTML to text, defaults for blanks, digit stripping and grouping, JSON slicing and Gson parsing,
 * ordinals and URIs. The UriParser object forwards to them, or to Uri.encode, under plain names.
 * None of them keep state, so they can be called in any order.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.res.Resources
import android.net.Uri
import android.text.Html
import androidx.annotation.StringRes
import com.google.gson.Gson
import java.util.regex.Pattern

// Keeps the leading letters and left-pads the remainder with zeros to four characters.
fun String.padDigitSuffix(): String {
    var prefixIdx = 0
    var suffixIdx = 0

    while (prefixIdx < length && this[prefixIdx].isLetter()) {
        prefixIdx++
    }

    while (suffixIdx < length && this[suffixIdx].isLetter()) {
        suffixIdx++
    }

    // Both loops stop at the first non-letter, so "AB12" splits into "AB" and "12" and yields
    // "AB0012". A remainder of four or more characters is kept unchanged.
    val prefix = substring(0, prefixIdx)
    val suffix = substring(suffixIdx)

    return prefix + suffix.padStart(4, '0')
}

fun String?.htmlToText(): CharSequence {
    // A null receiver gives an empty string, and trim drops whitespace the conversion leaves at
    // either end.
    return this?.let {
        Html.fromHtml(
            it,
            Html.FROM_HTML_MODE_LEGACY
        ).trim()
    } ?: ""
}

/**
 * The comparison ignores case, so "j" matches, and a null receiver gives false.
 */
fun String?.isCodeJ(): Boolean = this.equals("J", true)
fun String?.isCodeY(): Boolean = this.equals("Y", true)
fun String?.isCodeW(): Boolean = this.equals("W", true)

fun String?.defaultIfBlankFromResources(
    resources: Resources,
    @StringRes nullStringResId: Int,
    @StringRes emptyStringResId: Int
): String {
    // Both resources are read before the value is checked, so both ids must resolve even when only
    // one result is used.
    return defaultIfBlank(
        resources.getString(nullStringResId),
        resources.getString(emptyStringResId)
    )
}

/**
 * Null and blank are told apart: null gives nullString, "  " gives emptyString, and anything else
 * is returned as is.
 */
fun String?.defaultIfBlank(
    nullString: String,
    emptyString: String
): String =
    if (this == null) {
        nullString
    } else {
        if (this.isBlank()) {
            emptyString
        } else {
            this
        }
    }

fun String.matchesPattern(pattern: Pattern): Boolean =
    pattern.matcher(this).matches()

fun String.digitsOnly(): String = replace(Regex("[^0-9]"), "")


fun String.splitFirstSegment(delimiter: String): Pair<String, String> {
    val segments = split(delimiter)
    // Only the first delimiter splits: "a/b/c" with "/" gives ("a", "b/c"). A text without the
    // delimiter gives (this, "").
    return if (segments.size == 1) {
        this to ""
    } else {
        segments[0] to segments.subList(1, segments.size).joinToString(delimiter)
    }
}

fun String?.startsWithSafe(
    text: String?
): Boolean = text != null && this != null && this.startsWith(text)

fun String.nullIfEmpty(): String? = ifEmpty { null }

/**
 * The JSON object inside a text (an error body with text around it): from the first '{' to the last '}', or the
 * text itself when it holds none.
 */
fun String.extractJson(): String {
    val start = indexOf('{')
    val end = lastIndexOf('}')
    // Requiring start < end also rejects a '}' that comes before the first '{'. So "x}y{" returns
    // the text itself, while "e: {"a":1} ok" returns {"a":1}.
    return if (start in 0 until end) substring(start, end + 1) else this
}

/**
 * Null or empty input gives null without calling Gson.
 */
fun <T> String?.parseJsonArray(clazz: Class<Array<T>>): List<T>? =
    this?.takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, clazz).asList() }

fun Int.ordinalSuffix(): String = if (this < 0) {
    "N/A"
} else {
    when {
        // Numbers ending in 11 to 13 take "th" in any hundred, so 112 gives "112th" while 121
        // gives "121st".
        this % 100 in 11..13 -> "th"
        else -> when (this % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }.let { "$this$it" }
}

fun String.parseUri(): Uri = Uri.parse(this)

/** The URI of this text, or null where it does not parse. */
fun String?.toUriOrNull(): Uri? = this?.let { runCatching { Uri.parse(it) }.getOrNull() }

fun String.formatSpacedNumber(): String = this
    .takeIf { it.length >= 10 }
    ?.run {
        // Only texts of ten or more characters are grouped as 4, 3 and the rest: "1234567890"
        // gives "1234 567 890". Shorter texts come back unchanged.
        slice(0..3) + " " + slice(4..6) + " " + slice(7 until length)
    }
    ?: this

/**
 * The parsing and encoding helpers above under the names that their callers use ("UriParser.parse(url)").
 */
object UriParser {
    fun parse(uriString: String): Uri = Uri.parse(uriString)

    fun parseUri(uriString: String): Uri = uriString.parseUri()

    fun encode(value: String?): String? = Uri.encode(value)

    fun encodeForUri(value: String): String = Uri.encode(value)

    fun encodeSegment(value: String): String = Uri.encode(value)

    fun htmlToText(html: String?): CharSequence = html.htmlToText()

    fun matchesPattern(value: String, pattern: Pattern): Boolean = value.matchesPattern(pattern)

    fun <T> fromJsonArray(json: String?, clazz: Class<Array<T>>): List<T>? = json.parseJsonArray(clazz)

    fun getAirportText(
        airportCode: String?,
        resources: Resources,
        @StringRes airportStringIds: Int,
        @StringRes emptyStringIds: Int
    ): String = airportCode.defaultIfBlankFromResources(resources, airportStringIds, emptyStringIds)

    fun parseAccountNumber(accountNumber: String): String = accountNumber.formatSpacedNumber()

    fun normalizePhoneNumber(phoneNumber: String): String = phoneNumber.digitsOnly()
}
