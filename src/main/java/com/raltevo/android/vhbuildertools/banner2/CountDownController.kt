/*
 * Converts an end date into the milliseconds remaining at construction and builds a timer for that
 * span. The timer's ticks and finish are relayed to the supplied callbacks, while start and cancel
 * drive it.
 */
package com.raltevo.android.vhbuildertools.banner2

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class CountDownController(
    endDateString: String,
    countDownIntervalMillis: Long,
    val onCountDownUpdate: (CountDownTimeData) -> Unit,
    val onCountDownFinished: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    /**
     * Must be initialized before timer, which reads it; a parse failure calls onError during
     * construction and yields 0.
     */
    private val endTimeMillis = parseEndMillis(endDateString)
    private val timer = BannerCountDownTimer(
        countDownIntervalMillis = countDownIntervalMillis,
        controller = this,
        endTimeMillis = endTimeMillis
    )

    /**
     * Remaining time as of construction, available before the first tick arrives.
     */
    val countDownData = CountDownTimeData(endTimeMillis)

    fun start() {
        timer.start()
    }

    fun cancel() = timer.cancel()

    // Milliseconds from now until the end date, or 0 if the date can't be parsed.
    private fun parseEndMillis(endDateString: String): Long {
        // Tries the default zoned ISO format first, then a pattern whose offset has no colon, such
        // as +0100.
        val endDate = try {
            ZonedDateTime.parse(endDateString)
        } catch (e: Exception) {
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                ZonedDateTime.parse(endDateString, formatter)
            } catch (e: Exception) {
                onError(e)
                null
            }
        }
        val now = ZonedDateTime.now()
        // An end date 90 seconds ahead gives 90000, and a past end date gives a negative span.
        return endDate?.let { ChronoUnit.MILLIS.between(now, it) } ?: 0L
    }
}
