/*
 * A contract for values that reduce to an analytics action string through one method.
 */
package com.raltevo.android.vhbuildertools.tracking

/**
 * An action (event element) name that the analytics handlers report; getTrackingValue gives the reported string.
 */
interface TrackingAction {
    fun getTrackingValue(): String
}
