/*
 * Abstracts a suspending wait whose outcome comes back as a Result.
 */
package com.raltevo.android.vhbuildertools.seatmap4

interface DelayAction {
    suspend fun awaitDelay(): Result<Unit>
}
