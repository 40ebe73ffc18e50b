/*
 * Declares one method that hands a MoreFragment to the implementing component, which sets its
 * injected members.
 */
package com.raltevo.android.vhbuildertools.more;

import com.telmebex.vaapp.legacy.screens.more.MoreFragment;

/**
 * Injection contract for the More tab fragment, which its base asks the fragment component for.
 */
public interface MoreFragmentInjector {
    void inject(MoreFragment moreFragment);
}
