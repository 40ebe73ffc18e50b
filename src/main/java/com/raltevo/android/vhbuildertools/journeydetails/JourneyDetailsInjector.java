/*
 * Declares the one method through which a component fills the injected fields of a
 * JourneyDetailsActivity.
 */
package com.raltevo.android.vhbuildertools.journeydetails;

import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity;

/**
 * Injection contract for JourneyDetailsActivity, which the activity component implements.
 */
public interface JourneyDetailsInjector {
    void inject(JourneyDetailsActivity journeyDetailsActivity);
}
