/*
 * A menu either ready to display or not.
 */
package com.raltevo.android.vhbuildertools.inflightmenu

sealed class InFlightMenuViewState {
    object Loaded : InFlightMenuViewState()
    object Failed : InFlightMenuViewState()
}
