/*
 * Builds a platform WindowInsetsAnimation, passing check as its int type argument and the
 * interpolator and duration in milliseconds unchanged.
 */
package com.raltevo.android.vhbuildertools.g0;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
    
    public static WindowInsetsAnimation createInsetsAnimation(int check, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(check, interpolator, durationMillis);
    }
}
