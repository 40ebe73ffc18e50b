/*
 * The one setter stores the listener straight into the fragment's field, with no null check; the
 * field must be public for this package to reach it.
 */
package com.raltevo.android.vhbuildertools.boardingpass;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesFragment;

/**
 * Static field setter for BoardingPassesFragment, which gets the analytics listener and nothing else.
 */
public final class BoardingPassFragmentInjector {
    public static void injectScreenTracker(BoardingPassesFragment instance, AnalyticsEventListener value) { instance.screenTracker = value; }
}
