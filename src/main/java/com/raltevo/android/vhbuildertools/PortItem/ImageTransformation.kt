package com.raltevo.android.vhbuildertools.PortItem

import android.graphics.Bitmap
import coil.size.Size as ImageScale

/**
 * A transformation applied to a loaded [Bitmap].
 */
interface ImageTransformation {

    /**
     * Cache key identifying the output of this transformation.
     */
    val cacheKey: String

    /**
     * Transform [input] for the given [targetSize] and return the resulting Bitmap.
     */
    suspend fun transform(input: Bitmap, targetSize: ImageScale): Bitmap
}
