package com.raltevo.android.vhbuildertools.utils

import java.util.Date

/**
 * A central object to provide the current system time.
 */
object TimeProvider {
    /**
     * Returns the current time in milliseconds since the Unix epoch.
     */
    fun currentTimeMillis(): Long = Date().time
}
