package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * View id resources.
 */
public final class IdRes {

    /** View id. */
    public static int viewId = R.id.historyRecentSearchRecyclerView;

}
