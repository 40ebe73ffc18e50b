/*
 * Splits a millisecond count into minute and second parts and builds second-ticking
 * CountDownTimers whose callbacks are passed in as lambdas. createTimer only builds the timer, so
 * the caller still has to call start() and should cancel it when done.
 */
package com.raltevo.android.vhbuildertools.ciam

import android.os.CountDownTimer
import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 1)
object CountdownTimerHelper {

    fun splitDuration(timeMs: Long): OtpMessage {
        // The % 60 drops whole hours. For example, 3,725,000 ms is 62 minutes and 3725 seconds,
        // which gives (2, 5).
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs) % 60
        return OtpMessage(minutes, seconds)
    }

    fun createTimer(
        countdownTimeMs: Long,
        onTick: (Long) -> Unit = {},
        onFinish: () -> Unit = {}
    ): CountDownTimer {
        return CountdownTimerImpl(countdownTimeMs, onTick, onFinish)
    }

    /**
     * The 1000 ms interval makes onTick fire about once per second with the time remaining.
     */
    private class CountdownTimerImpl(
        countdownTimeMs: Long,
        private val onTick: (Long) -> Unit,
        private val onFinish: () -> Unit
    ) : CountDownTimer(countdownTimeMs, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            onTick.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            onFinish.invoke()
        }
    }
}
