package com.raltevo.android.vhbuildertools.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.LiveData

/**
 * A LiveData class that takes a start color and end color and returns
 * a tuple of the animated color and the number of completed animation cycles.
 *
 * The animation plays from the start color to the end color and back again.
 * One cycle covers both directions, so the second value of the tuple tells us when a full
 * cycle has completed as opposed to when it plays or plays in reverse.
 *
 * The alpha of the start and end colors will determine the alpha of the animation.
 *
 * Example:
 *
 *  Start Color  - Color.BLACK
 *  End Color    - Color.RED
 *
 *  Animation will go from BLACK -> RED
 *
 *
 * @param duration - How long each half of the animation takes
 * @param fromColor - The starting color for the animation
 * @param toColor - The ending color of the animation
 */
internal class AnimatedColorLiveData(private val duration: Long, private val fromColor: Int, private val toColor: Int) : LiveData<Pair<Int, Long>>() {

    /**
     * Counts half-cycles; reset in onActive so each activation starts from zero.
     */
    private var cycleCount: Long = 0L

    private val animator: ValueAnimator = ValueAnimator.ofArgb(fromColor, toColor).apply {
        this.duration = this@AnimatedColorLiveData.duration

        /** REVERSE to turn the animation going from start to end -> end to start **/
        repeatMode = ValueAnimator.REVERSE

        /** Repeat indefinitely towards the destination color **/
        repeatCount = ValueAnimator.INFINITE

        // Every frame pushes a new value, so observers see the colour and completed full cycles.
        addUpdateListener(::updateValue)

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                /** Increments each time the animation repeats in either direction **/
                cycleCount++
            }
        })
    }

    private fun updateValue(animation: ValueAnimator) {
        /** Two repeats make up one full cycle **/
        value = (animation.animatedValue as Int) to cycleCount / 2
    }

    /**
     * start() restarts from fromColor rather than resuming from the paused point.
     */
    override fun onActive() {
        cycleCount = 0L
        animator.start()
    }

    override fun onInactive() {
        // Paused, not cancelled, so the infinite animator stops producing values without
        // observers.
        animator.pause()
    }
}
