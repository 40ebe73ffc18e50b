/*
 * A one-method contract for injecting a boarding pass page fragment.
 */
package com.raltevo.android.vhbuildertools.boardingpass;

import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesFragment;

/**
 * The fragment component's injection of one boarding pass page, through which its base
 * (BoardingPassFragmentBase) injects it on attach.
 */
public interface BoardingPassesFragmentInjector {
    /**
     * BoardingPassFragmentInjector.injectScreenTracker sets the fragment's single injected field.
     */
    void inject(BoardingPassesFragment boardingPassesFragment);
}
