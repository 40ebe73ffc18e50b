/*
 * Three states: loading, error, and loaded, which alone carries a list of DateHistogramItem.
 */
package com.raltevo.android.vhbuildertools.nfs

sealed class ResultsState {
    data object LoadingState : ResultsState()
    data class LoadedState(
        val data: List<DateHistogramItem>
    ) : ResultsState()
    data object Error : ResultsState()
}
