/*
 * Every method ends in d, e or warn, the only places the enabled flag is checked; the aliases and
 * the nested Logger objects only forward. Nothing turns logging off once it is enabled.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.util.Log

/**
 * The app's log. Messages go to android.util.Log once [enable] has been called (VirginApp does so in
 * debug mode); before that, every call is dropped.
 */
object AppLogger {

    /**
     * Volatile, so an enable on one thread is seen by log calls on the others.
     */
    @Volatile
    private var enabled = false

    /** Callers that hold "the logger" reach the same object. */
    val logger: AppLogger
        get() = this

    fun enable() {
        enabled = true
    }

    fun d(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    fun debug(tag: String, message: String) = d(tag, message)

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) Log.e(tag, message, throwable)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) = e(tag, message, throwable)

    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) Log.w(tag, message, throwable)
    }

    /**
     * Plain log writes at debug level, the same as debug.
     */
    fun log(tag: String, message: String) = d(tag, message)

    /**
     * A throwable without a message logs an empty message with its stack trace.
     */
    fun log(tag: String, throwable: Throwable) = e(tag, throwable.message.orEmpty(), throwable)

    /**
     * The tag is always "AppLogger", this object's simple name.
     */
    fun logError(message: String, throwable: Throwable) = e(AppLogger::class.java.simpleName, message, throwable)

    object Logger {
        fun d(tag: String, message: String) = AppLogger.d(tag, message)
    }

    object Logger2 {
        fun d(tag: String, message: String) = AppLogger.d(tag, message)
    }
}
