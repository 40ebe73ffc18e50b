@file:JvmName("ServiceLocator")

package com.raltevo.android.vhbuildertools.bagtracking4

import com.raltevo.android.vhbuildertools.baggage3.BaggageNavigator

/** Holder for the shared [BaggageNavigator]. */
var instance: BaggageNavigator? = null
