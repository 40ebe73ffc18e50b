/*
 * Supplies Compose enter and exit transitions for a popup's animation type and for its dismissal
 * gesture, all built once as 300 ms tweens in lookup tables. Slides move the popup by its full
 * width or height, and fades go to or from zero alpha. Any value missing from a table maps to
 * None, so the popup appears or disappears without animation.
 */
package com.raltevo.android.vhbuildertools.ui2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import com.raltevo.android.vhbuildertools.model.Popup

/**
 * Map `Popup.Animation` and `Popup.Gesture` values to Compose enter/exit transitions.
 */
object TransitionMapper {
    /**
     * The offset lambda receives the popup's full size; negating it starts LEFT and TOP beyond the
     * start and top edges, while positive values start RIGHT and BOTTOM beyond the end and bottom
     * edges.
     */
    private val enterTransitions = mapOf(
        Popup.Animation.LEFT to slideInHorizontally(tween(300)) { -it },
        Popup.Animation.RIGHT to slideInHorizontally(tween(300)) { it },
        Popup.Animation.TOP to slideInVertically(tween(300)) { -it },
        Popup.Animation.BOTTOM to slideInVertically(tween(300)) { it },
        Popup.Animation.FADE to fadeIn(tween(300), initialAlpha = 0f),
    )

    private val exitTransitions = mapOf(
        Popup.Animation.LEFT to slideOutHorizontally(tween(300)) { -it },
        Popup.Animation.RIGHT to slideOutHorizontally(tween(300)) { it },
        Popup.Animation.TOP to slideOutVertically(tween(300)) { -it },
        Popup.Animation.BOTTOM to slideOutVertically(tween(300)) { it },
        Popup.Animation.FADE to fadeOut(tween(300), targetAlpha = 0f),
    )

    /**
     * Each swipe leaves in the direction of the finger, so SWIPE_UP slides out upward by the full
     * height; tapping the background fades the popup out instead.
     */
    private val gestureExitTransitions = mapOf(
        Popup.Gesture.SWIPE_UP to slideOutVertically(tween(300)) { -it },
        Popup.Gesture.SWIPE_DOWN to slideOutVertically(tween(300)) { it },
        Popup.Gesture.SWIPE_LEFT to slideOutHorizontally(tween(300)) { -it },
        Popup.Gesture.SWIPE_RIGHT to slideOutHorizontally(tween(300)) { it },
        Popup.Gesture.TAP_BACKGROUND to fadeOut(tween(300), targetAlpha = 0f),
    )

    fun enterTransitionFor(animation: Popup.Animation): EnterTransition {
        return enterTransitions[animation] ?: EnterTransition.None
    }

    fun exitTransitionFor(animation: Popup.Animation): ExitTransition {
        return exitTransitions[animation] ?: ExitTransition.None
    }

    fun gestureExitTransitionFor(gesture: Popup.Gesture): ExitTransition {
        return gestureExitTransitions[gesture] ?: ExitTransition.None
    }
}
