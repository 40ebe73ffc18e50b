/*
 * Copies three array resource ids into static int fields at class load; callers still load the
 * arrays themselves through resources.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class ArrayIds {
  private ArrayIds() {}

  public static int bookIcons = R.array.bookIcons;
  public static int bookTitles = R.array.bookTitles;
  public static int bookUrls = R.array.bookUrls;
}
