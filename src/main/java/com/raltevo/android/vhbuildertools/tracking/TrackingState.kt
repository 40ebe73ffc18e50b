/*
 * A contract for screen-level values that reduce to an analytics string through one method.
 */
package com.raltevo.android.vhbuildertools.tracking

/**
 * A screen (page) name that the analytics handlers report; getTrackingValue gives the reported string.
 */
interface TrackingState {
    fun getTrackingValue(): String
}
