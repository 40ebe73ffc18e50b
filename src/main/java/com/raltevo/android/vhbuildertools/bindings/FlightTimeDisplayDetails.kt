/*
 * Holds the time fields of a flight card and turns them into display text and colour. The two date
 * getters format a nullable ZonedDateTime with shortTimeFormatter, pass the result through
 * normalizeTimeText and then drop every space, giving an empty string for null. colorFor picks one
 * of three colour resources from the two flags.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.Context
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.injection.StringIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.util.normalizeTimeText
import java.time.ZonedDateTime

data class FlightTimeDisplayDetails(
    val fromDateTime: ZonedDateTime?,
    val toDateTime: ZonedDateTime?,
    val dateOffset: String,
    val isDimmed: Boolean,
    val isEstimate: Boolean,
    val isCancelledOrDelayed: Boolean
) {
    fun getFromDateText(): String = formatDate(fromDateTime)
    fun getToDateText(): String = formatDate(toDateTime)

    private fun formatDate(dateTime: ZonedDateTime?): String {
        return dateTime?.format(shortTimeFormatter)
            ?.normalizeTimeText()
            ?.replace(" ", "")
             ?: ""
    }

    companion object {
        @JvmStatic
        fun colorFor(isEstimate: Boolean, isCancelledOrDelayed: Boolean, context: Context): Int {
            return when {
                // isEstimate is checked first, so a call with both isEstimate and
                // isCancelledOrDelayed true still gets the estimate colour.
                isEstimate -> {
                    ContextCompat.getColor(context, StringIds.estimateColor)
                }
                isCancelledOrDelayed -> {
                    ContextCompat.getColor(context, ColorIds.cancelledOrDelayed)
                }
                else -> {
                    ContextCompat.getColor(context, ColorIds.defaultTime)
                }
            }
        }
    }
}
