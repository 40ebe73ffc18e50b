package com.raltevo.android.vhbuildertools.pin

import com.raltevo.android.vhbuildertools.status.PinStatus

/** What the PIN screen shows: the digits entered so far and the status of the last submit. */
data class PinScreenState(
    val pin: String = "",
    val status: PinStatus = PinStatus.PinStatusIdle
)
