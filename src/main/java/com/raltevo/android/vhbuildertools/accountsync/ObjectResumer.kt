package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CancellableContinuation

class ObjectResumer<R>(private val continuation: CancellableContinuation<Result<R>>) : Function1<Result<R>, Unit> {
    override fun invoke(result: Result<R>) {
        // The resumed value is the Result object itself, not its unwrapped contents.
        continuation.resume(result, ObjectNoOpHandler)
    }

    object ObjectNoOpHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
        }
    }
}
