/*
 * One method through which an implementation fills the specials filter fragment's injected
 * members; its parameter is named filterFragment.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.specials.SpecialsFilterFragment;

/**
 * Injection contract for SpecialsFilterFragment, which the fragment component implements: it sets the analytics
 * listener that the fragment's BaseRangeFragment declares.
 */
public interface SpecialsFilterFragmentInjector {
    void inject(SpecialsFilterFragment filterFragment);
}
