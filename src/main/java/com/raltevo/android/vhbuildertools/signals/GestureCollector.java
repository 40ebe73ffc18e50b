/*
 * Turns Android GestureDetector callbacks into gesture records with motion-sensor readings
 * attached and hands them to BehavioralRecorder. onDown resets the buffers and registers the
 * sensors. onScroll and endGesture append copies of motion events plus the latest sample from each
 * sensor listener. Fling, tap and double-tap callbacks emit a record at once. A scroll is emitted
 * later, by startGesture, when the next touch begins. The sensor listeners live in static fields
 * and are released three seconds after a gesture ends unless a new touch cancels that. Nothing is
 * collected unless behavioral collection is enabled and the current element is allowed.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.UIModeling.UIControlModel;
import com.teltatec.signalssdk.model.behavioral.GestureType;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;

import java.util.ArrayList;
import java.util.List;

public class GestureCollector extends GestureDetector.SimpleOnGestureListener implements KeyboardFocusTracker.KeyboardEventListener {
    @NonNull
    private final BehavioralRecorder behavioralRecorder;
    @NonNull
    private final ViewHierarchyTracker layoutManager;
    @NonNull
    private final PointerManager pointerManager;
    @Nullable
    private final TaskCallback touchNotifier;
    @NonNull
    private final SdkState settingsProvider;
    @NonNull
    private final Context context;
    /**
     * Together with flinged, this decides whether the next startGesture emits a scroll. Only a
     * sequence that scrolled without a fling is flushed, because a fling already produced its own
     * record.
     */
    private boolean scrolling;
    private boolean flinged;
    /**
     * Holds copies made with MotionEvent.obtain, so they stay usable after the framework recycles
     * the originals.
     */
    private ArrayList<MotionEvent> touchEvents;
    /**
     * These three lists grow in step with touchEvents: every path that records a touch event then
     * calls recordSamples, so index i of each list belongs to touch event i.
     */
    private ArrayList<Double[]> accelerometerSamples;
    private ArrayList<Double[]> gyroscopeSamples;
    private ArrayList<Double[]> linearAccelerometerSamples;
    private SensorManager sensorManager;
    /**
     * These are static and are reassigned in initSensors by every new instance, so the newest
     * GestureCollector's listeners are the ones all instances use.
     */
    public static SensorListener accelerometerListener;
    public static SensorListener gyroscopeListener;
    public static SensorListener linearAccelerometerListener;
    public static SensorListener orientationListener;
    /**
     * Both postDelayed and removeCallbacks go through this one main-looper Handler, so cancelTask
     * finds the posts made by scheduleUnregister.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copies of the two events from the most recent onScroll. Each call overwrites them, and
     * flushScroll copies them again before building the scroll record.
     */
    private MotionEvent scrollStartEvent;
    private MotionEvent scrollEndEvent;
    private String screenId;
    /**
     * Wall-clock milliseconds set by startGesture and placed in every record. onDown does not
     * reset it.
     */
    private long downTime;
    private String elementId;
    /**
     * Each unregister task is a single, reused Runnable instance, so cancelTask can remove exactly
     * the pending post for that sensor.
     */
    private Runnable unregisterGyroTask = new Runnable() {
        @Override
        public void run() {
            try {
                unregisterSensor(gyroscopeListener);
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "unregister gyro failed on delayed execution");
            }
        }
    };
    private Runnable unregisterAccelerometerTask = new Runnable() {
        @Override
        public void run() {
            try {
                unregisterSensor(accelerometerListener);
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "unregister accelerometer failed on delayed execution");
            }
        }
    };
    private Runnable unregisterLinearAccelerometerTask = new Runnable() {
        @Override
        public void run() {
            try {
                unregisterSensor(linearAccelerometerListener);
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "unregister accelerometer failed on delayed execution");
            }
        }
    };
    private Runnable unregisterOrientationTask = new Runnable() {
        @Override
        public void run() {
            try {
                unregisterSensor(orientationListener);
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "unregister accelerometer failed on delayed execution");
            }
        }
    };

    /**
     * initSensors runs last because it needs context, pointerManager and settingsProvider to be
     * assigned first.
     */
    public GestureCollector(@NonNull Context context, @NonNull PointerManager pointerManager, @NonNull SdkState settingsProvider, @NonNull BehavioralRecorder behavioralRecorder, @NonNull ViewHierarchyTracker layoutManager, @Nullable TaskCallback touchNotifier) {
        this.scrolling = false;
        this.flinged = false;
        this.touchEvents = new ArrayList();
        this.accelerometerSamples = new ArrayList();
        this.gyroscopeSamples = new ArrayList();
        this.linearAccelerometerSamples = new ArrayList();
        this.context = context;
        this.pointerManager = pointerManager;
        this.settingsProvider = settingsProvider;
        this.behavioralRecorder = behavioralRecorder;
        this.layoutManager = layoutManager;
        this.touchNotifier = touchNotifier;
        this.initSensors();
    }

    /**
     * Each event is copied with obtain, so a record owns its own instances, separate from the
     * buffer that onDown later replaces.
     */
    @NonNull
    private ArrayList<MotionEvent> copyTouchEvents() {
        ArrayList<MotionEvent> eventsCopy = new ArrayList();

        for(int i = 0; i < this.touchEvents.size(); ++i) {
            eventsCopy.add(MotionEvent.obtain(this.touchEvents.get(i)));
        }

        return eventsCopy;
    }

    /**
     * A shallow clone: the list is new, but the Double[] arrays inside are shared with the source.
     * An empty source yields a fresh empty list.
     */
    private ArrayList<Double[]> copySamples(ArrayList<Double[]> samples) {
        ArrayList<Double[]> newSamples = new ArrayList();
        if (samples.size() > 0) {
            newSamples = (ArrayList)samples.clone();
        }

        return newSamples;
    }

    private void recordTouchEvent(MotionEvent event) {
        this.touchEvents.add(MotionEvent.obtain(event));
    }

    /**
     * A null event skips recording but still schedules sensor release. The screenId stored here
     * also labels a scroll that the next startGesture flushes.
     */
    void endGesture(MotionEvent event, String screenId) {
        PingLogger.logDebug("Gestures - ActionUP");
        this.screenId = screenId;
        if (event != null) {
            this.recordTouchEvent(event);
            this.recordSamples();
        }

        this.scheduleUnregister();
    }

    /**
     * flushScroll and isGestureAllowed see the previous elementId and downTime, because both are
     * reassigned only afterwards. The pending scroll is therefore attributed to the old touch. A
     * failure while flushing does not stop the new down time from being recorded.
     */
    void startGesture(String elementId) {
        PingLogger.logDebug("Gestures - ActionDOWN");

        try {
            if (this.isGestureAllowed()) {
                this.flushScroll();
            }
        } catch (Exception e) {
            PingLogger.logErrorWithThrowable(e, "Failed to handle previous gesture");
        }
        this.downTime = System.currentTimeMillis();
        this.elementId = elementId;
    }

    /**
     * A configured sensor rate of zero or less disables registration entirely. The 7500 is the
     * sampling period in microseconds, as SensorManager.registerListener takes it. A device
     * without the requested sensor type is skipped quietly.
     */
    private void registerSensor(SensorListener listener, int sensorEventType) {
        if (this.pointerManager.getConfiguration().getSensorRate() > 0) {
            try {
                Sensor sensor = this.sensorManager.getDefaultSensor(sensorEventType);
                if (sensor != null) {
                    this.sensorManager.registerListener(listener, sensor, 7500);
                }
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "failed to register sensor listener %s of type %d", listener.name, sensorEventType);
            }

        }
    }

    void unregisterSensor(SensorListener listener) {
        try {
            this.sensorManager.unregisterListener(listener);
            PingLogger.logDebug("unregistered listener %s", listener.name);
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "failed to unregsiter listener %s", listener.name);
        }

    }

    /**
     * Returns true even when collection is disallowed, so GestureDetector keeps delivering the
     * rest of the sequence. When allowed, it first cancels pending releases and re-registers the
     * sensors. It then clears the flags and starts fresh buffers. The down event becomes the first
     * buffered event, and addGesture takes the record's event time from it.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        PingLogger.logDebug("Gestures - onDown");
        if (!this.isGestureAllowed()) {
            return true;
        }
        try {
            accelerometerListener.reset();
            gyroscopeListener.reset();
            linearAccelerometerListener.reset();
            this.registerAllSensors();
            this.flinged = false;
            this.scrolling = false;
            this.touchEvents.clear();
            this.touchEvents = new ArrayList();
            this.accelerometerSamples.clear();
            this.accelerometerSamples = new ArrayList();
            this.gyroscopeSamples.clear();
            this.gyroscopeSamples = new ArrayList();
            this.linearAccelerometerSamples.clear();
            this.linearAccelerometerSamples = new ArrayList();
            this.recordTouchEvent(motionEvent);
            this.recordSamples();
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, e.getMessage());
        }

        return true;
    }

    /**
     * The global settings switch is checked first. The per-element blacklist lookup uses whatever
     * elementId is current at call time.
     */
    private boolean isGestureAllowed() {
        if (!this.settingsProvider.isBehavioralCollectionEnabled()) {
            return false;
        } else {
            return this.pointerManager.isAllowed(BehavioralBlackList.BehavioralBlackListType.GESTURES, this.elementId);
        }
    }

    /**
     * Cancelling each pending release before registering stops a release left over from the
     * previous gesture from shutting sensors off during the new one.
     */
    private void registerAllSensors() {
        this.cancelTask(this.unregisterAccelerometerTask);
        this.registerSensor(accelerometerListener, 1);
        this.cancelTask(this.unregisterGyroTask);
        this.registerSensor(gyroscopeListener, 4);
        this.cancelTask(this.unregisterLinearAccelerometerTask);
        this.registerSensor(linearAccelerometerListener, 10);
        this.cancelTask(this.unregisterOrientationTask);
        this.registerSensor(orientationListener, 3);
    }

    /**
     * Only three listeners are sampled. The orientation listener is registered and released, but
     * its readings are not stored in these lists.
     */
    private void recordSamples() {
        this.accelerometerSamples.add(accelerometerListener.getLatestSample());
        this.gyroscopeSamples.add(gyroscopeListener.getLatestSample());
        this.linearAccelerometerSamples.add(linearAccelerometerListener.getLatestSample());
    }

    /**
     * Setting flinged stops the scroll that led into the fling from being emitted again later.
     * FlingGesture supplies only the type; the record uses the buffered events.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        PingLogger.logDebug("Gestures - onFling");
        if (!this.isGestureAllowed()) {
            return true;
        }
        try {
            this.flinged = true;
            this.addGesture(new FlingGesture(motionEvent1, motionEvent2, velocityX, velocityY).getType(), null);
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to create fling gesture");
        }
        return true;
    }

    /**
     * Each callback overwrites the start and end copies and appends the current event, so the
     * buffer traces the scroll path point by point.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
        PingLogger.logDebug("Gestures - onScroll");
        if (!this.isGestureAllowed()) {
            return true;
        }
        try {
            this.scrolling = true;
            this.scrollStartEvent = MotionEvent.obtain(motionEvent1);
            this.scrollEndEvent = MotionEvent.obtain(motionEvent2);
            this.recordTouchEvent(motionEvent2);
            this.recordSamples();
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to create scroll gesture");
        }
        return true;
    }

    /**
     * Coordinates are rounded to whole pixels with Math.round, e.g. 12.5 becomes 13 and 12.4
     * becomes 12. Tags from the found control are collected inside addGesture. Because taps are
     * recorded here, the first tap of a double tap is also recorded as a Tap.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        PingLogger.logDebug("Gestures - onSingleTapUp");
        if (!this.isGestureAllowed()) {
            return true;
        }
        try {
            UIControlModel uiInfo = this.layoutManager.findUIControl(this.context, this.elementId, Math.round(e.getX()), Math.round(e.getY()), false);
            this.addGesture(GestureType.Tap, uiInfo);
            if (uiInfo != null && uiInfo.getUiElement() != null && !TextUtils.isEmpty(uiInfo.getUiElement().getElementId())) {
                PingLogger.log(4, "Tapped on element with id '" + uiInfo.getUiElement().getElementId() + "'");
            }
        } catch (Exception er) {
            PingLogger.logWarningWithThrowable(er, "Failed to create tap gesture");
        }
        return true;
    }

    /**
     * Returns true without recording anything, since the tap was already recorded in
     * onSingleTapUp.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        PingLogger.logDebug("Gestures - onDoubleTap");
        if (!this.isGestureAllowed()) {
            return true;
        }
        try {
            this.addGesture(GestureType.DoubleTap, null);
        } catch (Exception er) {
            PingLogger.logWarningWithThrowable(er, "Failed to create double tap gesture");
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public void onEvent(KeyboardEvent keyboardEvent) {
        PingLogger.logDebug("don't add keyboard gesture as the keyboardEvent data already added to the keyboard interaction list");
    }

    /**
     * A null model or a null tag list adds nothing.
     */
    private void collectUiTags(@Nullable UIControlModel info) {
        if (info != null && info.getTags() != null) {
            this.behavioralRecorder.addUiTags(this.context, this.elementId, info.getTags());
        }

    }

    private void cancelTask(Runnable runnable) {
        try {
            this.mainHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "failed to remove callbacks for listener " + runnable.toString());
        }

    }

    /**
     * Called for every gesture attempt, including one that addGesture then drops because its event
     * buffer is empty. A failure in the callback is logged only.
     */
    private void notifyTouch() {
        try {
            if (this.touchNotifier != null) {
                this.touchNotifier.onCompleted();
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to notify touch");
        }

    }

    /**
     * Builds the record from fresh copies, so the stored scroll fields can be overwritten by the
     * next scroll without affecting it.
     */
    private void flushScroll() {
        if (this.scrolling && !this.flinged) {
            MotionEvent startEvent = MotionEvent.obtain(this.scrollStartEvent);
            MotionEvent endEvent = MotionEvent.obtain(this.scrollEndEvent);
            this.addGesture(new ScrollGesture(startEvent, endEvent).getType(), null);
        }

    }

    // Sensors are released a few seconds after the gesture ends
    private void scheduleUnregister() {
        // If another onDown arrives within 3000 ms, registerAllSensors removes these posts, so the
        // sensors stay registered across quick consecutive touches.
        this.mainHandler.postDelayed(this.unregisterGyroTask, 3000L);
        this.mainHandler.postDelayed(this.unregisterAccelerometerTask, 3000L);
        this.mainHandler.postDelayed(this.unregisterLinearAccelerometerTask, 3000L);
        this.mainHandler.postDelayed(this.unregisterOrientationTask, 3000L);
    }

    /**
     * Works on copies of the event and sample buffers, so later onScroll or onDown calls cannot
     * change a record that has already been handed over. An empty event buffer produces only a
     * warning. The record's event time comes from the first buffered event.
     */
    private void addGesture(@NonNull GestureType gestureType, @Nullable UIControlModel info) {
        PingLogger.logDebug("Gestures - addGesture of type " + gestureType.name());
        this.notifyTouch();
        List<MotionEvent> localTouchEvents = this.copyTouchEvents();
        if (localTouchEvents.isEmpty()) {
            PingLogger.logWarning("Failed to add gesture, events vector is empty");
        } else {
            ArrayList<Double[]> lAccelerometerSamples = this.copySamples(this.accelerometerSamples);
            ArrayList<Double[]> lGyroscopeSamples = this.copySamples(this.gyroscopeSamples);
            ArrayList<Double[]> lLinearAccelerometerSamples = this.copySamples(this.linearAccelerometerSamples);


            try {
                this.collectUiTags(info);
                // Tags are collected before the record is added, and a failure on one tag is
                // caught inside addUiTags, so it does not block the gesture.
                this.behavioralRecorder.addGesture(new GestureRecord(localTouchEvents.get(0).getEventTime(), this.downTime, localTouchEvents, lAccelerometerSamples, lGyroscopeSamples, lLinearAccelerometerSamples, this.screenId, gestureType.getValue(), info));
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "Failed to handle previous gesture");
            }

        }
    }

    /**
     * Each sensor gets an EventBuffer, registered in the shared ListenerRegistry under the same
     * name its SensorListener uses. If any step throws, the listeners after it stay unassigned,
     * and the failure is only logged.
     */
    private void initSensors() {
        try {
            this.sensorManager = (SensorManager)this.context.getSystemService("sensor");
            ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
            EventBuffer accelerometerBuffer = new EventBuffer("accelerometer", this.pointerManager);
            listenerRegistry.addListener("accelerometer", accelerometerBuffer);
            accelerometerListener = new SensorListener("accelerometer", accelerometerBuffer, this.pointerManager, this.settingsProvider);
            EventBuffer gyroscopeBuffer = new EventBuffer("gyroscope", this.pointerManager);
            gyroscopeListener = new SensorListener("gyroscope", gyroscopeBuffer, this.pointerManager, this.settingsProvider);
            listenerRegistry.addListener("gyroscope", gyroscopeBuffer);
            EventBuffer linearAccelerometerBuffer = new EventBuffer("linearAccelerometer", this.pointerManager);
            linearAccelerometerListener = new SensorListener("linearAccelerometer", linearAccelerometerBuffer, this.pointerManager, this.settingsProvider);
            listenerRegistry.addListener("linearAccelerometer", linearAccelerometerBuffer);
            EventBuffer orientationBuffer = new EventBuffer("orientation", this.pointerManager);
            orientationListener = new SensorListener("orientation", orientationBuffer, this.pointerManager, this.settingsProvider);
            listenerRegistry.addListener("orientation", orientationBuffer);
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to init sensors components");
        }

    }
}
