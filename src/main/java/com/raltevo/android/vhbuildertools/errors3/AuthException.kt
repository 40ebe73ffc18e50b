/*
 * Sealed error type for authentication failures; GenericAuthException, its one subtype, takes an
 * optional message and cause, both defaulting to null.
 */
package com.raltevo.android.vhbuildertools.errors3

import androidx.compose.runtime.internal.StabilityInferred

sealed class AuthException(message: String?, cause: Throwable?) : Throwable(message, cause) {

    @StabilityInferred(parameters = 0)
    class GenericAuthException(
        message: String? = null,
        cause: Throwable? = null
    ) : AuthException(message, cause)

}
