/*
 * Builds a platform WindowInsetsAnimation.Bounds by passing the lower and upper Insets to its
 * constructor in that order.
 */
package com.raltevo.android.vhbuildertools.g0;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class InsetsBoundsCompat {
    
    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
