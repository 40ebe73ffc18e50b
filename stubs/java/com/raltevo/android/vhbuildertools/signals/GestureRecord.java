/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.behavioral.GestureType;
import com.teltatec.signalssdk.model.UIModeling.UIControlModel;

import java.util.List;

/** One gesture: its touch events with the sensor samples taken meanwhile, the screen and the control it hit. */
public class GestureRecord extends TrackedItem {
    private final long eventTime;
    private final long epochTime;
    @NonNull
    private final List<Double[]> accelerometerSamples;
    @NonNull
    private final List<Double[]> gyroscopeSamples;
    @NonNull
    private final List<Double[]> linearAccelerometerSamples;
    @NonNull
    private final String screenId;
    private final int gestureType;
    @Nullable
    private final UIControlModel uiControl;

    public GestureRecord(long eventTime, long epochTime, @NonNull List<MotionEvent> events,
                         @NonNull List<Double[]> accelerometerSamples, @NonNull List<Double[]> gyroscopeSamples,
                         @NonNull List<Double[]> linearAccelerometerSamples, @NonNull String screenId, int gestureType,
                         @Nullable UIControlModel uiControl) {
        super(events, 0);
        this.eventTime = eventTime;
        this.epochTime = epochTime;
        this.accelerometerSamples = accelerometerSamples;
        this.gyroscopeSamples = gyroscopeSamples;
        this.linearAccelerometerSamples = linearAccelerometerSamples;
        this.screenId = screenId;
        this.gestureType = gestureType;
        this.uiControl = uiControl;
    }

    public long getEventTime() {
        return eventTime;
    }

    public long getEpochTime() {
        return epochTime;
    }

    @NonNull
    public List<Double[]> getAccelerometerSamples() {
        return accelerometerSamples;
    }

    @NonNull
    public List<Double[]> getGyroscopeSamples() {
        return gyroscopeSamples;
    }

    @NonNull
    public List<Double[]> getLinearAccelerometerSamples() {
        return linearAccelerometerSamples;
    }

    @NonNull
    public String getScreenId() {
        return screenId;
    }

    public int getGestureType() {
        return gestureType;
    }

    @Nullable
    public UIControlModel getUiControl() {
        return uiControl;
    }

    /** Taps (single or double) against swipes; a tap on a control is primary. */
    @NonNull
    @Override
    public InteractionEvent resolve() {
        boolean tap = gestureType == GestureType.Tap.getValue() || gestureType == GestureType.DoubleTap.getValue();
        return new InteractionEvent(tap ? InteractionEvent.InteractionType.TAP : InteractionEvent.InteractionType.SWIPE,
                getPosition(), uiControl != null);
    }
}
