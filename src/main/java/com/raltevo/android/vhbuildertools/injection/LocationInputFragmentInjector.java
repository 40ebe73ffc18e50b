/*
 * One method through which an implementation fills the location input fragment's injected members;
 * the interface itself fixes only the parameter type.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.specials.LocationInputFragment;

/**
 * Injection contract for LocationInputFragment, which the fragment component implements: it sets the analytics
 * listener that the fragment's BaseRangeFragment declares.
 */
public interface LocationInputFragmentInjector {
    void inject(LocationInputFragment locationInputFragment);
}
