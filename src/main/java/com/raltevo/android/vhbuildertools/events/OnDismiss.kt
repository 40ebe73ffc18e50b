/*
 * Dismiss event with an optional route; isSuggestedPort defaults to false.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.nfs.Route

data class OnDismiss(val nfsRoute: Route?, val isSuggestedPort: Boolean = false) : UiEvent
