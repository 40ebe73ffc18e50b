package com.raltevo.android.vhbuildertools.nfs

/**
 * This sealed class defines the various loading states for data.
 * It can be in an initial state or a loaded state with a nullable string value.
 */
sealed class LoadState {
    data object Initial : LoadState()
    /**
     * Loaded may carry a null value, so callers must handle null separately from Initial.
     */
    data class Loaded(val value: String?) : LoadState()
}
