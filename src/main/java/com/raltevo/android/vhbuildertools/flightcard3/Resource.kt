/*
 * Pairs an optional value with a SUCCESS, LOADING or ERROR status and an optional throwable. The
 * constructor is private, so instances come only from the companion factories.
 */
package com.raltevo.android.vhbuildertools.flightcard3

/**
 * A generic class that holds a value together with its loading status and an optional error.
 */
class Resource<out T> private constructor(val status: Status, val data: T?, val error: Throwable? = null) {

    enum class Status {
        SUCCESS,
        LOADING,
        ERROR
    }

    /**
     * Keeps the status and error but replaces the payload, so a LOADING Resource<Int> can become a
     * LOADING Resource<String>.
     */
    fun <R> withData(newData: R): Resource<R> {
        return when (status) {
            Status.SUCCESS -> success(newData)
            Status.LOADING -> loading(newData)
            Status.ERROR -> error(error, newData)
        }
    }

    companion object Factory {
        /**
         * Calling success() with no argument gives a SUCCESS whose data is null.
         */
        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data)
        }

        fun <T> error(error: Throwable? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }
    }
}
