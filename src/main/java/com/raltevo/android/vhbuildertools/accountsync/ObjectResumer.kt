package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CancellableContinuation

class ObjectResumer(private val continuation: CancellableContinuation<Any?>) : Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) {
        // The resumed value is the Result object itself, typed as Any?, not its unwrapped
        // contents.
        continuation.resume(result, ObjectNoOpHandler)
    }

    object ObjectNoOpHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
        }
    }
}
