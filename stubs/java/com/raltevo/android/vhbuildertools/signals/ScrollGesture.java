/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.behavioral.GestureType;

/** A scroll, by the direction of its longer axis from the first event to the last. */
public class ScrollGesture {
    private final float dx;
    private final float dy;

    public ScrollGesture(@NonNull MotionEvent start, @NonNull MotionEvent end) {
        this.dx = end.getX() - start.getX();
        this.dy = end.getY() - start.getY();
    }

    @NonNull
    public GestureType getType() {
        if (dx == 0 && dy == 0) {
            return GestureType.Unknown;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? GestureType.ScrollRight : GestureType.ScrollLeft;
        }
        return dy > 0 ? GestureType.ScrollDown : GestureType.ScrollUp;
    }
}
