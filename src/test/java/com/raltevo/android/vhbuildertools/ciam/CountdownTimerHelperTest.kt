package com.raltevo.android.vhbuildertools.ciam

import org.junit.Assert.assertEquals
import org.junit.Test

/** The OTP resend and cooldown timers show minutes and seconds of the time left. */
class CountdownTimerHelperTest {
    @Test
    fun timeLeftSplitsIntoMinutesAndSecondsWrappingAtAnHour() {
        assertEquals(OtpMessage(1, 30), CountdownTimerHelper.splitDuration(90_000))
        assertEquals(OtpMessage(0, 59), CountdownTimerHelper.splitDuration(59_999))
        assertEquals(OtpMessage(2, 5), CountdownTimerHelper.splitDuration(3_725_000))
    }
}
