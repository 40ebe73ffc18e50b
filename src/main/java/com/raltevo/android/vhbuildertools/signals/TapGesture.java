/*
 * Wraps a keyboard event as a tracked item that resolves to a new tap interaction on each call,
 * timed by the event's touch-up.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

public class TapGesture extends TrackedItem {
    private KeyboardEvent keyboardEvent;

    protected TapGesture(KeyboardEvent keyboardEvent) {
        super(null, 0);
        this.keyboardEvent = keyboardEvent;
    }

    @Override
    @NonNull
    public InteractionEvent resolve() {
        return new InteractionEvent(InteractionEvent.InteractionType.TAP, 2, false);
    }

    public long getEventTime() {
        // Reports the gesture's time as the touch-up moment on the system clock.
        return this.keyboardEvent.touchUpTimeSysClock;
    }
}
