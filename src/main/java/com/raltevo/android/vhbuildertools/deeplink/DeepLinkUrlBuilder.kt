/*
 * Wraps a Uri.Builder started from the given Uri, so its existing path and query are kept and new
 * parameters follow in call order. The int, boolean and date appenders turn their values into
 * strings and all go through appendParam.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.net.Uri
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A survey link with its query parameters: each append adds one parameter, a null value adds
 * none, and buildUrl gives the link as it stands.
 */
class DeepLinkUrlBuilder(uri: Uri) {

    private val builder: Uri.Builder = uri.buildUpon()

    fun appendParam(name: String, value: String?) {
        if (value != null) {
            // Uri.Builder encodes both name and value. A repeated name adds a second pair rather
            // than replacing the first.
            builder.appendQueryParameter(name, value)
        }
    }

    fun appendIntParam(name: String, value: Int) = appendParam(name, value.toString())

    fun appendBooleanParam(name: String, value: Boolean) = appendParam(name, value.toString())

    /** "DATE" sends the date part, "TIME" the time of day, and no part the whole date and time. */
    fun appendDateParam(name: String, value: ZonedDateTime?, part: String? = null) {
        // HH:mm is a 24-hour time with no seconds or zone. Any part string other than DATE or
        // TIME, not only null, falls through to the full offset form.
        val formatter = when (part) {
            "DATE" -> DateTimeFormatter.ISO_LOCAL_DATE
            "TIME" -> DateTimeFormatter.ofPattern("HH:mm")
            else -> DateTimeFormatter.ISO_OFFSET_DATE_TIME
        }
        appendParam(name, value?.format(formatter))
    }

    /**
     * build does not reset the builder, so more parameters can be appended and buildUrl called
     * again.
     */
    fun buildUrl(): String = builder.build().toString()
}
