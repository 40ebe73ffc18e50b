/*
 * Maps one drawable per carbon offset column. StringRefs uses the same field names for the
 * columns' strings.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class DrawableRefs {
  private DrawableRefs() {}

  public static int carbonOffsetColumnOne = R.drawable.carbon_offset_column_one;
  public static int carbonOffsetColumnThree = R.drawable.carbon_offset_column_three;
  public static int carbonOffsetColumnTwo = R.drawable.carbon_offset_column_two;
}
