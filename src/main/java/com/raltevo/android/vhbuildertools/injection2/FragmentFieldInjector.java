/*
 * Assigns the navigation-links configuration straight into a NativeFlightSearchFragment's
 * urlConfig field, for a component to call during injection.
 */
package com.raltevo.android.vhbuildertools.injection2;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchFragment;

/**
 * Static field setter for NativeFlightSearchFragment, which gets the URL configuration and nothing else.
 */
public final class FragmentFieldInjector {
    /**
     * urlConfig is reached from another package, so it is public; a second call simply overwrites
     * the earlier value.
     */
    public static void injectUrlConfig(NativeFlightSearchFragment instance, NavigationLinks value) { instance.urlConfig = value; }
}
