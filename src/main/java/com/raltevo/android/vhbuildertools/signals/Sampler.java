/*
 * Contract for reducing a point list to a WeightedList subset.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Interface defining the filtering.
 */
public interface Sampler<T> {

    @NonNull
    WeightedList<T> sample(@NonNull List<T> data);
}
