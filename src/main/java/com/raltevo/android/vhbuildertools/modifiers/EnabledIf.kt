/*
 * When enabled it returns the receiver unchanged; when disabled it adds half alpha and a pointer
 * handler that swallows all input.
 */
package com.raltevo.android.vhbuildertools.modifiers

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Leaves the element as it is while the condition holds; otherwise dims it and swallows its
 * touches before the element sees them.
 */
fun Modifier.enabledIf(condition: Boolean): Modifier =
    if (condition) this else this.alpha(0.5f).pointerInput(Unit) {
        awaitEachGesture {
            while (true) {
                // Consuming every change in the Initial pass, before the Main pass that ordinary
                // click handlers use, hands those handlers only consumed events.
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    }
