/*
 * Builds a stack frame whose class is the coroutine tag joined to the given name, reusing the file
 * and line of the throwable's top frame.
 */
package com.raltevo.android.vhbuildertools.a

private const val COROUTINE_TAG = "_COROUTINE"

internal fun Throwable.createCoroutineStackTrace(name: String): StackTraceElement =
    buildStackTraceElement(this, name)

private fun buildStackTraceElement(
    throwable: Throwable,
    name: String,
): StackTraceElement {
    // Needs a non-empty stack trace, or this index throws.
    val firstFrame = throwable.stackTrace[0]
    return StackTraceElement(
        "$COROUTINE_TAG.$name",
        "_",
        firstFrame.fileName,
        firstFrame.lineNumber
    )
}
