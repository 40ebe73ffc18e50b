/*
 * Declares a single check for whether reporting is currently enabled.
 */
package com.raltevo.android.vhbuildertools.reporting

interface ReporterGate {
    fun isEnabled(): Boolean
}
