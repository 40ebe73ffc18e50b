/*
 * Starts MfaCooldownViewModel's countdown toward a wall-clock unlock time and advances
 * Robolectric's main looper to step it, collecting events on an immediate main scope. The timer
 * holds the minutes and seconds left. The navigation effect to the login screen appears only after
 * the unlock time has passed.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import android.os.Looper
import com.raltevo.android.vhbuildertools.ciam.OtpMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The OTP cooldown: a countdown to the unlock time, shown in minutes and seconds, then back to the login. */
@RunWith(RobolectricTestRunner::class)
class MfaCooldownViewModelTest {

    @Test
    fun countsDownToTheUnlockTimeThenReturnsToLogin() {
        val viewModel = MfaCooldownViewModel(isFromVAApp = true)
        val effects = mutableListOf<MfaEffect>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.events.collect { effects += it } }
        val looper = shadowOf(Looper.getMainLooper())

        // The unlock time is 90.5 seconds ahead, and the first reading is 1 minute 30, so the
        // extra half second is dropped.
        viewModel.startCountdown(System.currentTimeMillis() + 90_500)
        looper.idle()
        assertEquals(OtpMessage(1, 30), viewModel.state.value.timerData)

        // After 30 more seconds of looper time the timer reads 1:00 and no effect has been sent
        // yet.
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(OtpMessage(1, 0), viewModel.state.value.timerData)
        assertEquals(emptyList<MfaEffect>(), effects)

        // Another 61 seconds passes the unlock time, and exactly one NavigateToLoginScreen effect
        // is sent.
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(listOf<MfaEffect>(MfaEffect.NavigateToLoginScreen), effects)
        scope.cancel()
    }
}
