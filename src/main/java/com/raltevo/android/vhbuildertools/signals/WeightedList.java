package com.raltevo.android.vhbuildertools.signals;

import java.util.List;

/**
 * A list paired with a numeric weight. Both are stored as given, and the list is not copied.
 */
public class WeightedList<T> {

    private final List<T> items;
    private final double weight;

    public WeightedList(List<T> items, double weight) {
        this.items = items;
        this.weight = weight;
    }

    public List<T> getItems() {
        return this.items;
    }

    public double getWeight() {
        return this.weight;
    }
}
