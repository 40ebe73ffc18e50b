/*
 * Decides whether the push-notification nudge may show again, using the dismissal instant held by
 * NativeBagTrackingStorageUtil. isNudgeExpired parses that instant, checks it against a day window
 * and clears storage once the window has elapsed, so later calls find no date and also report
 * expired; dismissNow records the current instant.
 */
package com.raltevo.android.vhbuildertools.bagtracking2

import java.time.Instant
import java.time.temporal.ChronoUnit

class PushNudgePolicy(private val nativeBagTrackingStorageUtil: NativeBagTrackingStorageUtil) {

    private fun loadDismissedDate(): Instant? {
        return nativeBagTrackingStorageUtil.getDismissedDate()?.let { Instant.parse(it) }
    }

    private fun hasPassed(givenDate: Instant): Boolean {
        return Instant.now().isAfter(givenDate)
    }

    // True when the start of tomorrow lies after givenDate shifted by daysAfter days
    private fun isElapsedDays(givenDate: Instant, daysAfter: Long): Boolean {
        // Tomorrow is truncated to midnight UTC, so whole days count: a dismissal at noon on day 0
        // with daysAfter 30 counts as elapsed from any time on day 30.
        return Instant.now()
            .plus(1, ChronoUnit.DAYS)
            .truncatedTo(ChronoUnit.DAYS)
            .isAfter(
                givenDate.plus(daysAfter, ChronoUnit.DAYS)
            )
    }

    fun isNudgeExpired(days: Long = 30): Boolean {
        val dismissedDate = loadDismissedDate()

        return dismissedDate?.let {
            isElapsedDays(it, days).also { expired ->
                if (expired) {
                    nativeBagTrackingStorageUtil.clear()
                }
            }
        } ?: true
    }

    fun isRecentlyDismissed(givenDate: Instant, daysBefore: Long = 7): Boolean {
        return !isElapsedDays(givenDate, daysBefore) && hasPassed(givenDate)
    }

    fun dismissNow() {
        nativeBagTrackingStorageUtil.markDismissed()
    }
}
