package com.raltevo.android.vhbuildertools.airportsearch;


import com.raltevo.android.vhbuildertools.resources.R;
/**
 * View id resources.
 */
public final class IdRes {

    /** View id. */
    public static int viewId = R.id.historyRecentSearchRecyclerView;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int fragment_container = R.id.fragment_container;
  public static int primaryButton = R.id.footer_button; // the feature promotion footer's primary button
}
