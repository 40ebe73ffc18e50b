package com.raltevo.android.vhbuildertools.events5

/** The share sheet's close control was tapped. */
data object CloseSheetEvent : ShareTripEvent

/** The share sheet's share button was tapped: the selected flights are shared. */
data object ShareTripActions : ShareTripEvent

/** The share tooltip on Home was closed. */
data object TooltipDismissedEvent : ShareTripEvent
