/*
 * Maps five view ids to the names the code reads. The field names match the resource names
 * exactly.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class Ids {
  private Ids() {}

  public static int FlightDetailStopFrameLayout = R.id.FlightDetailStopFrameLayout;
  public static int FlightDetailsMidClSubTitle = R.id.FlightDetailsMidClSubTitle;
  public static int bookRecyclerView = R.id.bookRecyclerView;
  public static int book_toolbar = R.id.book_toolbar;
  public static int ctlBook = R.id.ctlBook;
}
