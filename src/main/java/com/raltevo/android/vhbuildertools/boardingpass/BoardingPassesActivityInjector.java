/*
 * A one-method injection contract for the boarding passes activity.
 */
package com.raltevo.android.vhbuildertools.boardingpass;

import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity;

/**
 * The activity component's injection of the boarding passes screen, through which its base
 * (BoardingPassActivityBase) injects it once a context is available.
 */
public interface BoardingPassesActivityInjector {
    /**
     * The activity's own survey tracker field has a static setter in BoardingPassInjections.
     */
    void inject(BoardingPassesActivity boardingPassesActivity);
}
