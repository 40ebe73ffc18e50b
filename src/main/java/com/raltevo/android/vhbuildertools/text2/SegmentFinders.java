/*
 * Casts an untyped object to SegmentFinder; other types throw ClassCastException.
 */
package com.raltevo.android.vhbuildertools.text2;

import android.text.SegmentFinder;

public final class SegmentFinders {

  public static SegmentFinder toSegmentFinder(Object finder) {
    return (SegmentFinder) finder;
  }
}
