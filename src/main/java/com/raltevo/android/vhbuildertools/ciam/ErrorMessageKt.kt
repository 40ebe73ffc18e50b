package com.raltevo.android.vhbuildertools.ciam

import com.raltevo.android.vhbuildertools.authentication.PingError

fun PingError.resolveMessage(): String {
    // Empty strings count as missing, so an empty userMessage falls through to message, and then
    // to the code name, which is never empty.
    return when {
        // If the error provided a user-facing message, prefer that.
        userMessage.isNullOrEmpty().not() -> userMessage

        // If no userMessage but internal message exists, propagate that up.
        message.isNullOrEmpty().not() -> message

        // Otherwise, fall back to the enum-based code name.
        else -> pingErrorCode.name
    }
}
