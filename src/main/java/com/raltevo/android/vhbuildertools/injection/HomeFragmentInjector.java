/*
 * One method through which an implementation fills the given home view's injected members.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.screen.home.HomeView;

/**
 * Injection contract for HomeView, the Home tab fragment that receives its dependencies.
 */
public interface HomeFragmentInjector {
    void inject(HomeView homeView);
}
