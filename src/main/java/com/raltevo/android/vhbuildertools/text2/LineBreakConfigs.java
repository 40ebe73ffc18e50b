/*
 * Returns a new, unconfigured LineBreakConfig builder for callers to set up.
 */
package com.raltevo.android.vhbuildertools.text2;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigs {

  public static LineBreakConfig.Builder createLineBreakBuilder() {
    return new LineBreakConfig.Builder();
  }
}
