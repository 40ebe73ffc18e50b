/*
 * Wraps one blocking Retrofit call in a suspending function and returns its outcome as an Either.
 */
package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth.UnknownError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Runs a Retrofit call and maps its outcome: a 2xx body through transform, an HTTP failure to
 * ApiError.HttpError with its error body, and an exception or an empty body to UnknownError.
 */
object CallMapper {
    suspend fun <T, R> map(result: Call<T>, transform: (T) -> R): Either<ApiError, R> = withContext(Dispatchers.IO) {
        try {
            // execute blocks, hence Dispatchers.IO. A Call runs only once, so passing one that has
            // already run throws and ends as UnknownError.
            val response = result.execute()
            val body = response.body()
            when {
                // Status is checked before the body, so a 404 gives HttpError(404, errorBody)
                // rather than the null-body case.
                !response.isSuccessful -> Either.Left(ApiError.HttpError(response.code(), response.errorBody()))
                body == null -> Either.Left(UnknownError())
                else -> Either.Right(transform(body))
            }
        } catch (e: Exception) {
            // transform runs inside the try, so its exceptions also become UnknownError.
            Either.Left(UnknownError(e))
        }
    }
}
