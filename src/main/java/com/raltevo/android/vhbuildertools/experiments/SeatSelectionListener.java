/*
 * Declares a single-method callback interface that receives a SeatSelectionActivity from another
 * package to bind against.
 */
package com.raltevo.android.vhbuildertools.experiments;

import com.telmebex.vaapp.legacy.screens.seatselection.SeatSelectionActivity;

public interface SeatSelectionListener {
    void bindSeatSelection(SeatSelectionActivity seatSelectionActivity);
}
