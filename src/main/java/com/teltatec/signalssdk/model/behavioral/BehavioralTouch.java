/*
 * Summarises touch activity as a count plus a list of Gesture records, both fixed at construction;
 * the count is passed in separately, not computed from the list.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.raltevo.android.vhbuildertools.signals.FieldType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BehavioralTouch implements Serializable {
    private final int count;

    @FieldType(value = GestureModel.Gesture.class, type = ArrayList.class)
    private final List<GestureModel.Gesture> interactions;

    public BehavioralTouch(int count, List<GestureModel.Gesture> interactions) {
        this.count = count;
        this.interactions = interactions;
    }
}
