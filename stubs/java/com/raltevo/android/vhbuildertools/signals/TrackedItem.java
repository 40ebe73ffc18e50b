/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.view.MotionEvent;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/** A recorded interaction: its touch events and its position in the order of recording. */
public abstract class TrackedItem implements InteractionEvent.InteractionSource {
    @Nullable
    private final List<MotionEvent> events;
    private int position;

    protected TrackedItem(@Nullable List<MotionEvent> events, int position) {
        this.events = events;
        this.position = position;
    }

    public List<MotionEvent> getEvents() {
        return events == null ? Collections.<MotionEvent>emptyList() : events;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
