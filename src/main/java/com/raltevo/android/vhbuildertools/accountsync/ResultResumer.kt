/*
 * Adapts a callback that takes a Result of Trip so that it resumes a suspended cancellable caller
 * with that same Result.
 */
package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CancellableContinuation
import com.raltevo.android.vhbuildertools.itinerary.Trip

class ResultResumer(private val continuation: CancellableContinuation<Result<Trip>>) :
    Function1<Result<Trip>, Unit> {
    override fun invoke(result: Result<Trip>) {
        // The Result is passed through unchanged to the suspended caller.
        continuation.resume(result, ResultNoOpHandler)
    }

    /**
     * Runs if the caller was cancelled before being resumed; it ignores the throwable it gets.
     */
    object ResultNoOpHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
        }
    }
}
