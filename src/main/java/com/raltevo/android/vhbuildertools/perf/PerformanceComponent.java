package com.raltevo.android.vhbuildertools.perf;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.U6.e;

/**
 * Exposes the performance controller; the result is declared non-null.
 */
public interface PerformanceComponent {

    @NonNull
    e getPerformanceController();
}
