/*
 * One method through which an implementation fills the given past trips list view's injected
 * members.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView;

/**
 * Injection contract for PastTripsListView, which its base asks the activity component for.
 */
public interface PastTripsListViewInjector {
    void inject(PastTripsListView pastTripsListView);
}
