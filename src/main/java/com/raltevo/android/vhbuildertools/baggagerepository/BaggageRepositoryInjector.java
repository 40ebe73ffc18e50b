/*
 * Each setter writes one activity field with no checks, nulls included, and returns nothing. The
 * setters do not depend on each other, so any call order gives the same result. The fields must be
 * public, since the activity lives in another package.
 */
package com.raltevo.android.vhbuildertools.baggagerepository;

import androidx.browser.customtabs.CustomTabsIntent;

import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.metadata.AppMetadata;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorActivity;

/**
 * Static field setters for TripSelectorActivity's own fields, which the activity component calls
 * after the base activity fields.
 */
public final class BaggageRepositoryInjector {
    public static void setCustomTabsIntent(TripSelectorActivity instance, CustomTabsIntent value) { instance.customTabsIntent = value; }
    public static void setFeatureToggleService(TripSelectorActivity instance, FeatureToggleService value) { instance.featureToggleService = value; }
    /**
     * Despite its name, this setter fills the metadata field with an AppMetadata.
     */
    public static void setMetadataProvider(TripSelectorActivity instance, AppMetadata value) { instance.metadata = value; }
}
