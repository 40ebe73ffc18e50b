package com.raltevo.android.vhbuildertools.bindings

/**
 * Used as the onCancellation callback for resume; it does nothing by design, so failures after
 * cancellation are dropped.
 */
internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors on cancellation are ignored.
    }
}
