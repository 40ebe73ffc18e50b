/*
 * Origin selection event whose selected value may be null.
 */
package com.raltevo.android.vhbuildertools.events

data class OnOriginSelected(val data: String?) : UiEvent
