/*
 * One method; its implementation fills the given fragment's injected fields, which stay unset
 * until it is called.
 */
package com.raltevo.android.vhbuildertools.fare;

import com.telmebex.vaapp.legacy.screens.specials.SearchFragment;

/**
 * The fragment component's injection of the specials SearchFragment, through which its base
 * (HiltFragmentBase) injects it on attach.
 */
public interface SearchFragmentEntryPoint {
    void inject(SearchFragment searchFragment);
}
