/*
 * Carries an error's code, messages, quota and timing fields, and picks one non-empty text to
 * display.
 */
package com.raltevo.android.vhbuildertools.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under its serial name rather than the class name; absent fields take their defaults,
 * so timestamp becomes the decoding time.
 */
@Serializable
@SerialName("authentication.models.PingError")
data class PingError(
    val pingErrorCode: PingErrorCode = PingErrorCode.UNKNOWN,
    val message: String? = "",
    val userMessage: String? = "",
    val quotaLimit: Int = 0,
    val coolDownExpiresAt: Long = 0,
    val mfaDeviceUnlockedAt: Long = 0,
    val timestamp: Long = System.currentTimeMillis(),
) {
    /**
     * Lists every constructor field, so any new field must be added here too.
     */
    override fun toString(): String {
        return "PingError(pingErrorCode=$pingErrorCode, message=$message, userMessage=$userMessage, quotaLimit=$quotaLimit, coolDownExpiresAt=$coolDownExpiresAt, mfaDeviceUnlockedAt=$mfaDeviceUnlockedAt, timestamp=$timestamp)"
    }

    // Prefers the user-facing message, then the raw message, then the error code name
    val displayMessage: String
        get() = userMessage?.takeIf { it.isNotEmpty() }
            ?: message.orEmpty().takeIf { it.isNotEmpty() }
            ?: pingErrorCode.name
}
