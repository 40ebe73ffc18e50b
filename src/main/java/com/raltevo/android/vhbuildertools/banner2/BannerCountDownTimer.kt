/*
 * Adapts Android's CountDownTimer to a CountDownController, forwarding each tick and the finish to
 * the controller's callbacks.
 */
package com.raltevo.android.vhbuildertools.banner2

import android.os.CountDownTimer

/**
 * endTimeMillis is the remaining span in milliseconds, passed as the timer's total duration.
 */
internal class BannerCountDownTimer(
    countDownIntervalMillis: Long,
    private val controller: CountDownController,
    endTimeMillis: Long
) : CountDownTimer(endTimeMillis, countDownIntervalMillis) {
    override fun onFinish() = controller.onCountDownFinished()

    override fun onTick(millisUntilFinished: Long) =
        controller.onCountDownUpdate(CountDownTimeData(millisUntilFinished))
}
