/*
 * Three-way load outcome, covariant in T, where Loading also carries data.
 */
package com.telmebex.vaapp.screen.home

sealed class LoadResult<out T> {
    data class Success<out T>(val data: T) : LoadResult<T>()
    /**
     * Being typed Nothing, Error fits any LoadResult<T>.
     */
    data class Error(val error: Throwable) : LoadResult<Nothing>()
    data class Loading<out T>(val data: T) : LoadResult<T>()
}
