/*
 * One method through which an implementation fills the native flight search fragment's injected
 * members, separate from the activity's own contract.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchFragment;

/**
 * Injection contract for NativeFlightSearchFragment, which its Hilt base asks the fragment component for.
 */
public interface NativeFlightSearchFragmentInjector {
    void inject(NativeFlightSearchFragment nativeFlightSearchFragment);
}
