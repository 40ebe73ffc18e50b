/*
 * Splits an event's track type into an action with its kind or a screen view with no payload.
 */
package com.raltevo.android.vhbuildertools.analytics3

/**
 * Whether a DfkAnalyticEvent reports an action (with its kind) or a screen view.
 */
sealed class TrackType {
    data class TrackAction(val trackAction: DfkTrackAction) : TrackType()
    object TrackState : TrackType()
}
