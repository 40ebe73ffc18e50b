/*
 * Turns a priority name into an enum constant, falling back to PRIORITY_DEFAULT for null or
 * unknown names, so a lookup never fails.
 */
package com.raltevo.android.vhbuildertools.messaging

/**
 * level orders the constants from -2 (MIN) through 0 (DEFAULT) to 2 (MAX), independent of
 * declaration order.
 */
enum class MessagePriority(private val level: Int, val stringValue: String) {
    PRIORITY_DEFAULT(0, "PRIORITY_DEFAULT"),
    PRIORITY_MIN(-2, "PRIORITY_MIN"),
    PRIORITY_LOW(-1, "PRIORITY_LOW"),
    PRIORITY_HIGH(1, "PRIORITY_HIGH"),
    PRIORITY_MAX(2, "PRIORITY_MAX");

    companion object {
        private val priorityByName: Map<String, MessagePriority> = values().associateBy { it.stringValue }
        private val priorityByValue: Map<Int, MessagePriority> = values().associateBy { it.level }

        @JvmStatic
        fun fromName(priorityString: String?): MessagePriority {
            return if (priorityString != null) {
                priorityByName[priorityString] ?: PRIORITY_DEFAULT
            } else {
                PRIORITY_DEFAULT
            }
        }

    }
}
