/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.behavioral.GestureType;

/** A fling, by the direction of its faster axis. */
public class FlingGesture {
    private final float velocityX;
    private final float velocityY;

    public FlingGesture(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    @NonNull
    public GestureType getType() {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            return velocityX > 0 ? GestureType.FlingRight : GestureType.FlingLeft;
        }
        return velocityY > 0 ? GestureType.FlingDown : GestureType.FlingUp;
    }
}
