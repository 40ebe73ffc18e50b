/*
 * Maps the navigation destination and host view ids to the names the code reads; each value is
 * read from R.id when the class loads.
 */
package com.raltevo.android.vhbuildertools.res;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Ids {
  private Ids() {}

  /**
   * The field is named navHostFragment but reads the navigationContainer id, so a change on either
   * side must keep the two in step.
   */
  public static int navHostFragment = R.id.navigationContainer;
  public static int navigationBook = R.id.navigationBook;
  public static int navigationHome = R.id.navigationHome;
  public static int navigationMore = R.id.navigationMore;
  public static int navigationNfs = R.id.navigationNfs;
  public static int navigationSpecials = R.id.navigationSpecials;
  public static int navigationTrips = R.id.navigationTrips;
}
