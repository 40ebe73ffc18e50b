/*
 * Runs an MFA cooldown countdown and exposes it as screen state plus one-shot navigation effects.
 * startCountdown builds a CountDownTimer that ticks once a second and writes the split remaining
 * time into state. When the timer finishes, it sends CooldownComplete back through onEvent, which,
 * like BackClicked, emits NavigateToLoginScreen on the buffered events channel. onCleared cancels
 * the timer so it stops updating state once the ViewModel is gone.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import android.os.CountDownTimer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import com.raltevo.android.vhbuildertools.ciam.CountdownTimerHelper
import com.raltevo.android.vhbuildertools.ciam.OtpMessage

@StabilityInferred(parameters = 0)
class MfaCooldownViewModel(isFromVAApp: Boolean) : ViewModel() {

    private val mutableState = MutableStateFlow(
        MFACooldownState(isVaState = isFromVAApp),
    )
    val state: StateFlow<MFACooldownState> = mutableState

    /**
     * The channel is buffered, so effects sent before anyone collects wait in it, and
     * receiveAsFlow hands each effect to a single collector once.
     */
    private val mutableEvents = Channel<MfaEffect>(Channel.BUFFERED)
    val events: Flow<MfaEffect> = mutableEvents.receiveAsFlow()
    /**
     * Set only by startCountdown; onCleared cancels it only when a countdown was started.
     */
    private lateinit var timer: CountDownTimer

    private fun startTimer(countdownTimeMs: Long) {
        timer = object : CountDownTimer(countdownTimeMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val countdownTimerText = CountdownTimerHelper.splitDuration(millisUntilFinished)

                updateTimerData(countdownTimerData = countdownTimerText)
            }

            override fun onFinish() {
                onEvent(MfaEvent.CooldownComplete)
            }
        }
    }

    private fun updateTimerData(countdownTimerData: OtpMessage) {
        mutableState.update {
            it.copy(timerData = countdownTimerData)
        }
    }

    private fun emitEffect(effect: MfaEffect) {
        viewModelScope.launch(Dispatchers.Main) { mutableEvents.send(effect) }
    }

    fun startCountdown(unixTimeStamp: Long) {
        // The timestamp is epoch milliseconds. A value 90_000 ms ahead of now gives a 90-second
        // countdown with about 90 ticks. A past value gives a non-positive duration, for which
        // CountDownTimer calls onFinish right away.
        val countdownTimeMs = unixTimeStamp - System.currentTimeMillis()

        startTimer(countdownTimeMs = countdownTimeMs)
        timer.start()
    }

    fun onEvent(event: MfaEvent) {
        when (event) {
            MfaEvent.BackClicked -> {
                emitEffect(effect = MfaEffect.NavigateToLoginScreen)
            }

            MfaEvent.CooldownComplete -> {
                emitEffect(effect = MfaEffect.NavigateToLoginScreen)
            }
        }
    }

    override fun onCleared() {
        if (::timer.isInitialized) timer.cancel()
    }
}
