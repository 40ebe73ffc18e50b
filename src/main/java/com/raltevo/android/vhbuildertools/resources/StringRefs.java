/*
 * Maps one string per carbon offset column, with the same field names as the column drawables in
 * DrawableRefs.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class StringRefs {
  private StringRefs() {}

  public static int carbonOffsetColumnOne = R.string.carbonOffsetColumnOne;
  public static int carbonOffsetColumnThree = R.string.carbonOffsetColumnThree;
  public static int carbonOffsetColumnTwo = R.string.carbonOffsetColumnTwo;
}
