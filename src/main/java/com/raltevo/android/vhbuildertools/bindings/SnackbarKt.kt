/*
 * Each function makes a Snackbar on the receiver view from a string resource, shows it immediately
 * and returns it; the three differ only in duration. The indefinite one stays on screen until it
 * is dismissed, so the caller keeps the returned instance to close it.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun View.showIndefiniteSnackbar(@StringRes message: Int): Snackbar {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.show()
    return snackbar
}

fun View.showLongSnackbar(@StringRes message: Int): Snackbar {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.show()
    return snackbar
}

/**
 * A short-lived snackbar; the returned instance lets the caller style it.
 */
fun View.showShortSnackbar(@StringRes message: Int): Snackbar {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    snackbar.show()
    return snackbar
}
