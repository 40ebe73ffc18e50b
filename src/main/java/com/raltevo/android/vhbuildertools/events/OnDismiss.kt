package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.nfs.Route2

/**
 * A null route is allowed; isSuggestedPort defaults to false.
 */
data class OnDismiss(val nfsRoute: Route2?, val isSuggestedPort: Boolean = false) : UiEvent
