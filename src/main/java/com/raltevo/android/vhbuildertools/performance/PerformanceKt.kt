/*
 * Gives any AppNamespace a performance property that returns FirebasePerformance.getInstance() on
 * each read.
 */
package com.raltevo.android.vhbuildertools.performance

import com.google.firebase.perf.FirebasePerformance as Performance
import com.raltevo.android.vhbuildertools.h6.AppNamespace

val AppNamespace.performance: Performance
    get() = Performance.getInstance()
