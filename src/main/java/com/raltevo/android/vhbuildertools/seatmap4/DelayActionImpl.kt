/*
 * Suspends the caller for three seconds, then reports success.
 */
package com.raltevo.android.vhbuildertools.seatmap4

import kotlinx.coroutines.delay

class DelayActionImpl : DelayAction {
    override suspend fun awaitDelay(): Result<Unit> {
        // Cancellation throws here, so no failed Result is returned.
        delay(3000L)
        return Result.success(Unit)
    }
}
