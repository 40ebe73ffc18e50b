/*
 * One method through which an implementation fills the native flight search activity's injected
 * members when it is handed that instance.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchActivity;

/**
 * Injection contract for NativeFlightSearchActivity, which its base asks the activity component for.
 */
public interface NativeFlightSearchActivityInjector {
    void inject(NativeFlightSearchActivity nativeFlightSearchActivity);
}
