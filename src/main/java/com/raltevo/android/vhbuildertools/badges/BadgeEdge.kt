/*
 * Declares two edge values, START and END, with no further data or behavior.
 */
package com.raltevo.android.vhbuildertools.badges

enum class BadgeEdge {
    START, END
}
