package com.raltevo.android.vhbuildertools.exceptions

/**
 * Sealed base class of the application's exception types.
 */
sealed class AppException(message: String?, cause: Throwable?) : Throwable(message, cause) {
    /**
     * Sealed group of exceptions that describe a failed result.
     */
    sealed class ResultException(message: String?, cause: Throwable?) :
        AppException(message, cause) {
        /**
         * A failed result with an optional message and cause.
         */
        class ResultFailure(
            message: String? = "",
            cause: Throwable? = null
        ) : ResultException(message = message, cause = cause)
    }
}
