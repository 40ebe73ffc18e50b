/*
 * Keeps one shared tag and a minimum level, and routes each message to AppLogger by severity. The
 * tag is global state, so tag() changes it for every later call, on any thread, until the next
 * tag().
 */
package com.raltevo.android.vhbuildertools.logging

import android.util.Log
import com.raltevo.android.vhbuildertools.bindings.AppLogger

/**
 * The app's tagged log: tag() sets the tag that the following messages carry ("Logger.tag("LOGIN").info(...)").
 * Messages at or above [level] go to AppLogger.
 */
object Logger {
    @Volatile
    private var currentTag = "App"

    /** The Android log level below which messages are dropped. */
    @Volatile
    var level: Int = Log.VERBOSE

    @JvmField
    val Instance: Logger = this

    val instance: Logger
        get() = this

    fun tag(tag: String): Logger {
        currentTag = tag
        return this
    }

    fun withTag(tag: String): Logger = tag(tag)

    /**
     * log(message) and debug make the same DEBUG call.
     */
    fun log(message: String) = log(currentTag, Log.DEBUG, message, null)

    fun debug(message: String) = log(currentTag, Log.DEBUG, message, null)

    fun info(message: String) = log(currentTag, Log.INFO, message, null)

    fun error(throwable: Throwable, message: String? = null) = log(currentTag, Log.ERROR, message, throwable)

    fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        // With the default VERBOSE every message passes; setting level to Log.INFO drops log and
        // debug.
        if (level < this.level) return
        // Below WARN the throwable is dropped and a null message becomes empty.
        when {
            level >= Log.ERROR -> AppLogger.e(tag, message ?: throwable?.message.orEmpty(), throwable)
            level >= Log.WARN -> AppLogger.warn(tag, message ?: throwable?.message.orEmpty(), throwable)
            else -> AppLogger.d(tag, message.orEmpty())
        }
    }
}
