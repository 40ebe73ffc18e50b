/*
 * Member-injection contract: whatever implements it fills the injected fields of the Trips tab
 * fragment passed in.
 */
package com.raltevo.android.vhbuildertools.tripslist;

import com.telmebex.vaapp.screen.tripsList.TripsListView;

/**
 * Injection contract for the Trips tab fragment, which its base asks the fragment component for.
 */
public interface TripsListInjector {
    void inject(TripsListView tripsListView);
}
