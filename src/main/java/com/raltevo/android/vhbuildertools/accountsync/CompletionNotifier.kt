/*
 * Calls onComplete with Result.success(Unit) each time it is invoked, ignoring its coroutine scope
 * argument.
 */
package com.raltevo.android.vhbuildertools.accountsync

import kotlinx.coroutines.CoroutineScope

// Reports successful completion to the caller
internal class CompletionNotifier(private val onComplete: (Result<Unit>) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onComplete(Result.success(Unit))
    }
}
