/*
 * Holds one fixed retention window of three days, which is 259,200,000 milliseconds.
 */
package com.raltevo.android.vhbuildertools.messaging

import java.util.concurrent.TimeUnit

object RetentionPolicy {
    private val retentionMillis = TimeUnit.DAYS.toMillis(3) // 3 days
    fun getRetentionMillis(): Long = retentionMillis
}
