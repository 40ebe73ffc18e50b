/*
 * Log event kinds; toString returns each label instead of the constant name.
 */
package com.raltevo.android.vhbuildertools.logging

enum class EventType(private val label: String) {
    Log("Mobile_Custom_Event");

    override fun toString(): String {
        return label
    }
}
