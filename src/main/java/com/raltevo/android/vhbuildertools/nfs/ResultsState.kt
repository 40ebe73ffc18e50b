package com.raltevo.android.vhbuildertools.nfs

/**
 * The Loaded state carries the histogram items, while Loading and Error hold no data.
 */
sealed class ResultsState {
    data object Loading : ResultsState()
    data class Loaded(
        val data: List<DateHistogramItem>
    ) : ResultsState()
    data object Error : ResultsState()
}
