/*
 * Keeps the PIN screen's state in a Compose State that only dispatch and the session listener
 * change. Digit, delete and reset edit the typed pin; submit checks the session id and the
 * session, calls b with this model's listener and sets status to loading, after which the listener
 * sets status to idle or error.
 */
package com.raltevo.android.vhbuildertools.pin

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.session.PinError
import com.raltevo.android.vhbuildertools.session.PinListener
import com.raltevo.android.vhbuildertools.session.PinSessionProvider
import com.raltevo.android.vhbuildertools.session.PinType
import com.raltevo.android.vhbuildertools.session.SessionEnvironment
import com.raltevo.android.vhbuildertools.status.PinStatus.PinStatusError
import com.raltevo.android.vhbuildertools.status.PinStatus.PinStatusIdle
import com.raltevo.android.vhbuildertools.status.PinStatus.PinStatusLoading

/**
 * ViewModel for the PIN input screen.
 * Handles state management and coordinates with the H session provider.
 */
class PinViewModel(
    private val sessionId: String,
    private val environment: SessionEnvironment
) : ViewModel() {

    /**
     * Private writable holder; state below exposes the same object read-only, so the UI sees each
     * write.
     */
    private val pinState = mutableStateOf(PinScreenState())

    val state: State<PinScreenState> = pinState

    /**
     * Listener passed to H.b.
     * Updates the UI state based on backend responses.
     */
    private val listener = object : PinListener {

        override fun onPinSuccess() {
            // copy keeps the typed pin and replaces only the status.
            pinState.value = state.value.copy(
                status = PinStatusIdle
            )
        }

        override fun onPinError(error: PinError) {
            pinState.value = state.value.copy(
                status = PinStatusError(error)
            )
        }
    }

    /**
     * Handles all UI actions sent from the PIN screen.
     */
    fun dispatch(action: PinAction) {
        // Read once before the branch; the submit case ignores it and sends action.pin instead.
        val current = state.value.pin

        when (action) {
            is PinAction.PinDigit -> {
                // At most four characters: "123" plus a digit gives "1234", and any further digit
                // is dropped.
                if (current.length < 4) {
                    pinState.value =
                        state.value.copy(pin = current + action.digit)
                }
            }

            PinAction.PinDelete -> {
                // Deleting from an empty pin leaves state as it is.
                if (current.isNotBlank()) {
                    pinState.value =
                        state.value.copy(pin = current.dropLast(1))
                }
            }

            is PinAction.PinSubmit -> submitPin(action.pin)

            PinAction.PinCancel -> {
                // With no session this does nothing, and the screen state is not touched.
                PinSessionProvider.getSession()?.a()
            }

            PinAction.PinReset -> {
                pinState.value = PinScreenState()
            }
        }
    }

    /**
     * Sends the PIN to H after validation.
     */
    private fun submitPin(pin: String) {

        val h = PinSessionProvider.getSession()

        // A blank id fails before anything is sent.
        if (sessionId.isBlank()) {
            pinState.value = state.value.copy(
                status = PinStatusError(PinError.UNEXPECTED_ERROR)
            )
            return
        }

        // When there is no session nothing is sent, and the status goes straight to error.
        if (h == null) {
            pinState.value = state.value.copy(
                status = PinStatusError(PinError.UNEXPECTED_ERROR)
            )
            return
        }

        h.b(
            sessionId,
            pin,
            environment,
            listener,
            PinType.PIN
        )

        // Status becomes loading only after b has been called, and only when both checks passed.
        pinState.value = state.value.copy(
            status = PinStatusLoading
        )
    }
}
