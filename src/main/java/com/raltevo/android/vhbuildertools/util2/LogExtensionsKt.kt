package com.raltevo.android.vhbuildertools.util2

import android.util.Log
import com.raltevo.android.vhbuildertools.logging.Logger

/**
 * Send an ERROR message and log the exception.
 */
inline fun Logger.logError(tag: String, throwable: Throwable) {
    // Android log levels rise with severity, so this skips the call when ERROR is filtered out.
    if (level <= Log.ERROR) {
        log(tag = tag, level = Log.ERROR, message = null, throwable = throwable)
    }
}
