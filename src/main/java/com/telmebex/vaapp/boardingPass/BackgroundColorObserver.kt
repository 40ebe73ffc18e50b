/*
 * Applies each emitted color to the activity's setDefaultImpl() drawable, then sets a drawable
 * cached per color in getDefaultImpl() as the window background. A null value changes nothing.
 */
package com.telmebex.vaapp.boardingPass

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer

internal class BackgroundColorObserver<T>(
    private val activity: BoardingPassesActivity
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as Int?)?.let { color ->
            activity.setDefaultImpl().color = color

            var backgroundDrawable = activity.getDefaultImpl()[color] as Drawable?
            if (backgroundDrawable == null) {
                // Not cached yet: use a mutated version of the background drawable
                backgroundDrawable = activity.setDefaultImpl().mutate()
            }
            // Storing the drawable under its color lets a later emission of the same color reuse
            // it rather than mutate again.
            activity.getDefaultImpl()[color] = backgroundDrawable

            activity.window.setBackgroundDrawable(backgroundDrawable)
        }
    }
}
