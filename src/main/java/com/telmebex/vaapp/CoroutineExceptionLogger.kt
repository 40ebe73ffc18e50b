/*
 * Coroutine exception handler, registered under the given key, that reports each uncaught
 * coroutine failure twice: once to the local logger and once to the app's remote logger.
 */
package com.telmebex.vaapp

import com.raltevo.android.vhbuildertools.logging.Logger as Logger2
import com.raltevo.android.vhbuildertools.logging.LogData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(
    key: CoroutineExceptionHandler.Key,
    private val app: VirginApp
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.error(exception, message = "Uncaught Coroutine Exception")

        // Remote entries are tagged with the app class name rather than anything from the failing
        // context, so all such reports share one tag.
        app.remoteLogger.log(LogData.ErrorLogData(VirginApp::class.java.simpleName, exception))
    }
}
