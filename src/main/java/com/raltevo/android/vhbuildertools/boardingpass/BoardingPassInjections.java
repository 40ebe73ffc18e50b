/*
 * Writes the tracker straight into the activity's field, null included; the field must be public,
 * since the activity lives in another package.
 */
package com.raltevo.android.vhbuildertools.boardingpass;

import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker;
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity;

/**
 * Static field setter for BoardingPassesActivity's own field (its survey tracker), which the
 * activity component calls after the base activity fields.
 */
public final class BoardingPassInjections {
    public static void setQualtricsSurveyController(BoardingPassesActivity instance, QualtricsTracker value) { instance.qualtricsSurveyController = value; }
}
