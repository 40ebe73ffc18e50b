/*
 * Builds a log prefix from a method name and the current thread's name, for example
 * "makeAsyncRequest: main".
 */
package com.raltevo.android.vhbuildertools.attestation

object StringTable {
    fun describe(methodName: String): String {
        val threadName = Thread.currentThread().name
        return "$methodName: $threadName"
    }

}
