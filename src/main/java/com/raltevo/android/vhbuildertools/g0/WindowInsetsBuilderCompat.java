/*
 * Creates a platform WindowInsets.Builder that starts from the values of the given insets.
 */
package com.raltevo.android.vhbuildertools.g0;

import android.view.WindowInsets;

public final class WindowInsetsBuilderCompat {
    
    public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
