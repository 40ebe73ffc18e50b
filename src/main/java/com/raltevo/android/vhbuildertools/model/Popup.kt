/*
 * Only namespaces three stateless enums, reached as Popup.Position, Popup.Animation and
 * Popup.Gesture; Animation adds NONE and FADE to four side names.
 */
package com.raltevo.android.vhbuildertools.model

/**
 * The placement settings of a popup message: where it sits on the screen, how it comes in and goes out,
 * and the gestures that dismiss it (read by the ui2 mappers).
 */
object Popup {

    enum class Position { TOP, BOTTOM, CENTER, LEFT, RIGHT }

    enum class Animation { NONE, LEFT, RIGHT, TOP, BOTTOM, FADE }

    enum class Gesture { SWIPE_UP, SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT, TAP_BACKGROUND }
}
