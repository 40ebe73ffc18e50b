/*
 * Gives the name that DefaultSessionServiceImpl uses for each new trace.
 */
package com.raltevo.android.vhbuildertools.tracing

interface TraceEvent {
    val eventName: String
}
