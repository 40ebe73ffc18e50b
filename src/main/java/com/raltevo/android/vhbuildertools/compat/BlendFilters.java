/*
 * Creates a BlendModeColorFilter from a color int and a BlendMode through a single static call.
 */
package com.raltevo.android.vhbuildertools.compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendFilters {
  public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
    return new BlendModeColorFilter(color, mode);
  }
}
