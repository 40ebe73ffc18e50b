/*
 * A sealed hierarchy of app errors, each a Throwable with an optional message and cause, so a when
 * over AppException can cover every case.
 */
package com.raltevo.android.vhbuildertools.errors

sealed class AppException(message: String?, cause: Throwable?) : Throwable(message, cause) {
    sealed class NetworkException(message: String?, cause: Throwable?) : AppException(message, cause) {
        class TimeoutException(message: String?,  cause: Throwable?) : NetworkException(message, cause)
        class ConnectionException(message: String? = null,  cause: Throwable? = null) : NetworkException(message, cause)
        class HttpException(message: String? = null, cause: Throwable? = null) : NetworkException(message, cause)
    }

    /**
     * This is nested directly in AppException but extends NetworkException, so it is named
     * AppException.ServerException yet still matches NetworkException checks.
     */
    class ServerException(message: String? = null, cause: Throwable? = null) : NetworkException(message, cause)
    class CancelledException(message: String?, cause: Throwable?) : AppException(message, cause)
}
