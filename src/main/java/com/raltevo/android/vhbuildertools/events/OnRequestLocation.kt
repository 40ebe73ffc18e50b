/*
 * Location request result: optional location plus whether permission was granted.
 */
package com.raltevo.android.vhbuildertools.events

import android.location.Location

data class OnRequestLocation(val location: Location?, val isGranted: Boolean) : UiEvent
