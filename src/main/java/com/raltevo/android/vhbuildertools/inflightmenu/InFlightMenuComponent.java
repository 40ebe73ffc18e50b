/*
 * One method that an implementation uses to fill the in-flight menu activity's injected members
 * when it is handed the instance.
 */
package com.raltevo.android.vhbuildertools.inflightmenu;

import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity;

/**
 * The activity component's injection of the in-flight menu screen, through which its base
 * (InFlightMenuHiltBase) injects it once a context is available.
 */
public interface InFlightMenuComponent {
    void inject(InFlightMenuActivity inFlightMenuActivity);
}
