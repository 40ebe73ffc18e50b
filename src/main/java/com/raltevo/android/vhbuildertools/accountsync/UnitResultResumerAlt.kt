/*
 * Passes each Unit Result it receives, unchanged, to a suspended cancellable caller by resuming
 * it.
 */
package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CancellableContinuation

class UnitResultResumerAlt(private val continuation: CancellableContinuation<Result<Unit>>) :
    Function1<Result<Unit>, Unit> {

    override fun invoke(result: Result<Unit>) {
        continuation.resume(result, NoOpHandlerAlt)
    }

    /**
     * Does nothing if the caller was already cancelled.
     */
    object NoOpHandlerAlt : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
        }
    }
}
