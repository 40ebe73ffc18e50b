/*
 * Defines the closed set of authorization-server failures; UnknownError is declared at top level
 * yet still extends the sealed ApiError, so a when over ApiError has three cases.
 */
package com.raltevo.android.vhbuildertools.auth

import okhttp3.ResponseBody

/**
 * Failure of a call to the authorization server: an HTTP status with its error body, a message, or an
 * unknown failure (no response at all).
 */
sealed class ApiError {
    data class HttpError(val code: Int, val errorBody: ResponseBody? = null) : ApiError()
    data class Message2(val message: String? = null) : ApiError()
}

/** A call that failed without an HTTP answer (network failure, unreadable body). */
data class UnknownError(val cause: Throwable? = null) : ApiError()
