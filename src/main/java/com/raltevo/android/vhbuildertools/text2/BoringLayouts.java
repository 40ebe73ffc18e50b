/*
 * Exposes a static factory that passes every argument unchanged to the BoringLayout constructor
 * that takes ellipsizing and fallback line spacing options, for laying out single-line text with
 * known metrics.
 */
package com.raltevo.android.vhbuildertools.text2;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayouts {

  public static BoringLayout createBoringLayout(CharSequence source, TextPaint paint,
      int width, Layout.Alignment align, float spacingMult, float spacingAdd,
      BoringLayout.Metrics metrics, boolean includepad, TextUtils.TruncateAt ellipsize, int ellipsedWidth,
      boolean useFallbackLineSpacing) {
    return new BoringLayout(source, paint, width, align, spacingMult, spacingAdd, metrics,
        includepad, ellipsize, ellipsedWidth, useFallbackLineSpacing);
  }
}
