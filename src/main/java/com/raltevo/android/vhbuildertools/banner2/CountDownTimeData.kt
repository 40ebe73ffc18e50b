/*
 * Wraps a remaining time in milliseconds and formats it in composition as hours, minutes and
 * seconds through string resources.
 */
package com.raltevo.android.vhbuildertools.banner2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.strings.StringIds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Stable
data class CountDownTimeData(
    private val millisUntilFinished: Long
) {
    private val duration = millisUntilFinished.toDuration(DurationUnit.MILLISECONDS)

    @Composable
    fun getFormattedText(): String = with(duration) {
        // Hours are the largest unit and leftover nanoseconds are dropped, so 90061000 ms gives
        // 25, 1 and 1.
        toComponents { hours, minutes, seconds, _ ->
            stringResource(StringIds.countDownFormattedText, hours, minutes, seconds)
        }
    }

    @Composable
    fun getContentDescription(): String = with(duration) {
        // Uses the same split as the formatted text, passed to a separate resource.
        toComponents { hours, minutes, seconds, _ ->
            stringResource(StringIds.countDownContentDescription, hours, minutes, seconds)
        }
    }
}
