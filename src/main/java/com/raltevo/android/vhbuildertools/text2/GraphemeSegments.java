/*
 * Builds a GraphemeClusterSegmentFinder for the given text and paint, locating grapheme cluster
 * boundaries.
 */
package com.raltevo.android.vhbuildertools.text2;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class GraphemeSegments {

  public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(CharSequence text, TextPaint paint) {
    return new GraphemeClusterSegmentFinder(text, paint);
  }

}
