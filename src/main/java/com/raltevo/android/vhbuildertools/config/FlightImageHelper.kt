/*
 * Builds the address of a flight image sized to the screen and holds two view animations.
 * ImageResolution.forWidth picks a size bucket from a pixel width, and buildResolutionUri turns
 * that bucket plus the arrival port and time into a Uri under a base address read from resources.
 */
package com.raltevo.android.vhbuildertools.config

import android.content.Context
import android.net.Uri
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.raltevo.android.vhbuildertools.injection.AttrIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds

class FlightImageHelper(private val context: Context) {

    /**
     * Both animations load on first access, so the Context is not touched for them until then.
     */
    private val enterAnimation: Animation by lazy { loadEnterAnimation() }
    private val fadeOutAnimation: Animation by lazy { loadFadeOutAnimation() }

    private fun loadEnterAnimation(): Animation =
        AnimationUtils.loadAnimation(context, AttrIds.flight_image_enter)

    private fun loadFadeOutAnimation(): Animation =
        AnimationUtils.loadAnimation(context, android.R.anim.fade_out)

    enum class ImageResolution(val width: Int, val parameter: String) {
        W750(750, "750x422"),
        W1125(1125, "1125x633"),
        W1440(1440, "1440x810"),
        W1920(1920, "1920x1080");

        companion object {
            /** Returns the highest supported resolution whose width is ≤ [width], or [W750] if none fits. */
            fun forWidth(width: Int): ImageResolution {
                // This scans from widest to narrowest, so the first bucket that fits is the
                // largest one: a width of 1200 gives W1125, and 2000 gives W1920.
                for (res in entries.reversed()) {
                    if (res.width <= width) return res
                }
                // Widths under 750, such as 500, fit no bucket and still get the smallest size.
                return W750
            }
        }
    }

    /**
     * Builds the image URI for the given resolution.
     * Returns null if [arrivalPort] is null (no image to load).
     */
    fun buildResolutionUri(
        resolution: ImageResolution,
        arrivalPort: String?,
        arrivalTime: String?,
    ): Uri? {
        // A null port returns early, before the base URL string is read.
        arrivalPort ?: return null
        val base = context.getString(ResourceIds.flight_image_base_url).let { Uri.parse(it) }
        // The result is the base path plus "/750x422", "arr" and an optional "sta"; Uri.Builder
        // encodes the query values, and "sta" is left out when arrivalTime is null.
        return base.buildUpon()
            .appendPath(resolution.parameter)
            .appendQueryParameter("arr", arrivalPort)
            .apply { arrivalTime?.let { appendQueryParameter("sta", it) } }
            .build()
    }

}
