/*
 * Defines three error subclasses of a sealed Throwable base, each forwarding an optional message
 * and cause, both null by default.
 */
package com.raltevo.android.vhbuildertools.errors2

/**
 * Base throwable for the application's error types.
 */
sealed class ApplicationException(
    message: String?,
    cause: Throwable?
) : Throwable(message, cause) {
    /**
     * The three subclasses share one shape; only the type tells them apart in a when.
     */
    class ErrorWithMessage(
        message: String? = null,
        cause: Throwable? = null
    ) : ApplicationException(message, cause)

    class ErrorWithCause(
        message: String? = null,
        cause: Throwable? = null
    ) : ApplicationException(message, cause)

    class ErrorDefault(
        message: String? = null,
        cause: Throwable? = null
    ) : ApplicationException(message, cause)
}
