package com.raltevo.android.vhbuildertools.nativeflightsearch

/**
 * A [Function0] that forwards each invocation to [action].
 */
internal class ForwardingAction2(private val action: () -> Unit) : () -> Unit {
    /**
     * Runs action on every call, with no guard or dedupe.
     */
    override fun invoke() {
        action()
    }
}
