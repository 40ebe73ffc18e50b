package com.raltevo.android.vhbuildertools.X8

/**
 * A generic class that holds a value with its loading status.
 *
 * @param T The type of data being encapsulated.
 */

sealed class Result2<out T> {
    /**
     * Represents a successful operation.
     * @property data The resulting data.
     */
    data class Success<T>(val data: T) : Result2<T>()

    /**
     * Represents a failed operation.
     * @property exception The exception thrown by the failed operation.
     */
    data class Error(val exception: Throwable) : Result2<Nothing>()

    /**
     * Represents an ongoing operation.
     */
    object Loading: Result2<Nothing>()
}
