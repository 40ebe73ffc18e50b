/*
 * One method through which an implementation fills the application class's injected fields.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.VirginApp;

/**
 * The application component as BaseApplication sees it: it fills VirginApp's fields once at start.
 */
public interface AppComponent {
    void inject(VirginApp virginApp);
}
