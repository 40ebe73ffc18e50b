package com.raltevo.android.vhbuildertools.seatmap4

import com.raltevo.android.vhbuildertools.coroutines.CoroutineDelay

class DelayActionImpl : DelayAction {
    override suspend fun awaitDelay(): Result<Unit> {
        // Suspends for 3000 ms, so callers are held three seconds.
        CoroutineDelay.delay(3000L)
        // Never reports failure; a failing Result comes only from other implementations.
        return Result.success(Unit)
    }
}
