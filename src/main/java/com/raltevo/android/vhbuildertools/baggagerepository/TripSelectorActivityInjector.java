/*
 * One method, inject, is the whole contract.
 */
package com.raltevo.android.vhbuildertools.baggagerepository;

import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorActivity;

/**
 * Injection contract for TripSelectorActivity: the activity component implements it, and the activity's base
 * asks it to inject the activity once its context is available.
 */
public interface TripSelectorActivityInjector {
    /**
     * BaggageRepositoryInjector's setters fill this same activity's three own fields one by one.
     */
    void inject(TripSelectorActivity activity);
}
