/*
 * Turns each emitted color into a three-stop gradient on the activity's write() drawable, with two
 * transparent stops followed by the color itself.
 */
package com.telmebex.vaapp.boardingPass

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer

internal class ColorObserver<T>(
    private val activity: BoardingPassesActivity
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as Int?)?.let { color ->
            val startColor = ColorUtils.setAlphaComponent(color, 0)
            activity.write()
                .setColors(intArrayOf(startColor, startColor, color))

        }
    }
}
