package com.telmebex.vaapp.screen.journeyDetails

/**
 * Objects to communicate load status.
 * */

sealed class Resource<out T> {

    data class Success<T>(val data: T) : Resource<T>()

    /**
     * Error holds no data, so it fits any Resource<T>.
     */
    data class Error(val error: Throwable) : Resource<Nothing>()

}
