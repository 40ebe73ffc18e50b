/*
 * Severity levels declared from VERBOSE to ERROR; toString returns the label.
 */
package com.raltevo.android.vhbuildertools.logging

enum class LogLevel(private val label: String) {
    VERBOSE("VERBOSE"),
    INFO("INFO"),
    WARNING("WARNING"),
    ERROR("ERROR");

    override fun toString(): String {
        return label
    }
}
