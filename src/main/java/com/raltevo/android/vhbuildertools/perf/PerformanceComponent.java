/*
 * Exposes one accessor that must return a non-null FirebasePerformance instance.
 */
package com.raltevo.android.vhbuildertools.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.FirebasePerformance;

public interface PerformanceComponent {

    @NonNull
    FirebasePerformance getPerformanceController();
}
