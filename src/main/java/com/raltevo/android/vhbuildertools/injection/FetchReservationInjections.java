/*
 * A static setter writes the given input method manager straight into the activity's inputManager
 * field and overwrites any earlier value; nothing is checked or created here.
 */
package com.raltevo.android.vhbuildertools.injection;

import android.view.inputmethod.InputMethodManager;

import com.telmebex.vaapp.reservation.FetchReservationActivity;

/**
 * Static field setter for FetchReservationActivity's own field, which the activity component calls
 * after the BaseActivity fields.
 */
public final class FetchReservationInjections {
    public static void setInputManager(FetchReservationActivity instance, InputMethodManager value) { instance.inputManager = value; }
}
