/*
 * Wraps a result with a request state, optional data and optional error.
 */
package com.raltevo.android.vhbuildertools.seatmap5

data class ApiResponse<out T>(
    val state: State,
    val data: T? = null,
    val error: Throwable? = null
) {
    enum class State {
        SAVING,
        LOADING,
        IDLE
    }
}
