/*
 * Resumes a suspended cancellable caller with the Unit Result the callback receives, whether it is
 * a success or a failure.
 */
package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CancellableContinuation

class UnitResultResumer(val continuation: CancellableContinuation<Result<Unit>>): Function1<Result<Unit>, Unit> {
    override fun invoke(result: Result<Unit>) {
        continuation.resume(result, NoOpHandler)
    }

    /**
     * Ignores the throwable it gets on cancellation.
     */
    object NoOpHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
        }
    }
}
