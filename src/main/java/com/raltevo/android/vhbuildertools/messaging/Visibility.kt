/*
 * Turns a visibility name into an enum constant, falling back to VISIBILITY_PRIVATE for null or
 * unrecognized names.
 */
package com.raltevo.android.vhbuildertools.messaging

/**
 * stringValue drops the VISIBILITY_ prefix, so fromName expects "PUBLIC"; passing
 * "VISIBILITY_PUBLIC" returns VISIBILITY_PRIVATE.
 */
enum class Visibility(private val level: Int, private val stringValue: String) {
    VISIBILITY_PRIVATE(0, "PRIVATE"),
    VISIBILITY_PUBLIC(1, "PUBLIC"),
    VISIBILITY_SECRET(-1, "SECRET");

    fun getLevel(): Int {
        return level
    }

    companion object {
        private val visibilityByName: Map<String, Visibility> = values().associateBy { it.stringValue }
        private val visibilityByValue: Map<Int, Visibility> = values().associateBy { it.level }

        @JvmStatic
        fun fromName(visibilityString: String?): Visibility {
            return if (visibilityString != null) {
                visibilityByName[visibilityString] ?: VISIBILITY_PRIVATE
            } else {
                VISIBILITY_PRIVATE
            }
        }
    }

}
