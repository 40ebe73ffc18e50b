/*
 * Declares a callback that receives a new enabled or disabled state.
 */
package com.raltevo.android.vhbuildertools.reporting

interface ToggleListener {
    fun setEnabled(toggle: Boolean)
}
