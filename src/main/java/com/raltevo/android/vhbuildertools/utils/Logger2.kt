/*
 * Routes error, info and debug messages to the shared Logger.Instance. Each call sets the tag on
 * that instance first and then writes.
 */
package com.raltevo.android.vhbuildertools.utils

import com.raltevo.android.vhbuildertools.logging.Logger

object Logger2 {

    fun logException(tag: String, e: Exception) {
        val logger = Logger.Instance
        // The tag is set before error() so the entry written next carries it.
        logger.tag(tag)
        logger.error(e)
    }

    fun logInfo(tag: String, message: String) {
        val logger = Logger.Instance
        logger.tag(tag)
        logger.info(message)
    }

    fun logDebug(tag: String, message: String) {
        val logger = Logger.Instance
        logger.tag(tag)
        logger.debug(message)
    }
}
