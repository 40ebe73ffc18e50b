/*
 * Turns recorded touch gestures into GestureModel.Gesture objects. convertGestures filters tracked
 * items down to GestureRecords that have events and passes each to buildGesture. buildGesture
 * makes one snapshot per motion event with the sensor samples at the same index and derives
 * summary values and duration from the full list. It then thins the list with the injected Sampler
 * and AppUtils.truncateByDistance. Screen data for each gesture comes from buildInteractionData,
 * which reads the Context held since construction.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.behavioral.GestureModel;
import com.teltatec.signalssdk.model.behavioral.InteractionAdditionalData;
import com.teltatec.signalssdk.model.behavioral.ReductionInfo;
import com.teltatec.signalssdk.model.behavioral.SnapshotModel;

import java.util.ArrayList;
import java.util.List;

public class GestureConverter {

    @NonNull
    private final Context context;
    @NonNull
    private final Sampler<SnapshotModel.Snapshot> snapshotReduceStrategy;

    /**
     * Both dependencies are checked here, so a null one fails at construction with a
     * NullPointerException rather than later inside a conversion.
     */
    public GestureConverter(
            @NonNull final Context context,
            @NonNull final Sampler<SnapshotModel.Snapshot> snapshotReduceStrategy
    ) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }
        if (snapshotReduceStrategy == null) {
            throw new NullPointerException("snapshotReduceStrategy is marked non-null but is null");
        }
        this.context = context;
        this.snapshotReduceStrategy = snapshotReduceStrategy;
    }


    /**
     * Expects a record with at least one event; the snapshot list then has exactly one entry per
     * event, which the first- and last-snapshot lookups below rely on.
     */
    private GestureModel.Gesture buildGesture(@NonNull final GestureRecord record) {
        // Android's event timestamp is not equal to unix or epoch time.
        // the time of the first event is a fixed time which is used as the basis for
        // all subsequent event times
        final List<SnapshotModel.Snapshot> snapshots = new ArrayList<>();
        for (int i = 0; i < record.getEvents().size(); i++) {
            // Sensor samples are paired with events by index; when a sensor list is null or
            // shorter than the event list, the later events get zeros for that sensor.
            final Double[] accelerometer = getSampleAt(record.getAccelerometerSamples(), i);
            final Double[] gyroscope = getSampleAt(record.getGyroscopeSamples(), i);
            final Double[] magnetometer = getSampleAt(record.getLinearAccelerometerSamples(), i);

            final MotionEvent orig = record.getEvents().get(i);
            // Each snapshot's epoch timestamp is the record's epoch time plus the event's offset
            // from the first event. With events at 1000 and 1250 ms uptime and an epoch time of
            // 5000, the snapshots get 5000 and 5250.
            final long baseline = orig.getEventTime() -
                    record.getEvents().get(0).getEventTime();
            final long timestamp = record.getEpochTime() + baseline;

            // The tool type is read for the highest pointer index of the event, so on a
            // multi-touch event it describes that pointer rather than index 0.
            final SnapshotModel.Snapshot snapshot = new SnapshotModel.Snapshot(
                    orig.getPressure(),
                    orig.getX(),
                    orig.getY(),
                    orig.getSize(),
                    orig.getEventTime(),
                    timestamp,
                    orig.getRawX(),
                    orig.getRawY(),
                    // writing accelerometer, magnetometer and gyroscope
                    accelerometer[0],
                    accelerometer[1],
                    accelerometer[2],
                    magnetometer[0],
                    magnetometer[1],
                    magnetometer[2],
                    gyroscope[0],
                    gyroscope[1],
                    gyroscope[2],
                    // writing device specific data
                    new SnapshotModel.SnapshotAdditionalData(
                            orig.getToolMajor(),
                            orig.getToolMinor(),
                            orig.getToolType(orig.getPointerCount() - 1),
                            orig.getTouchMajor(),
                            orig.getTouchMinor(),
                            orig.getOrientation()));
            snapshots.add(snapshot);

        }

        // Both summary values are computed over every snapshot before sampling, so the reduction
        // below does not affect them.
        final double pressureMean = AppUtils.averageTimeGap(snapshots);
        final double areaMean = AppUtils.averageDistance(snapshots);
        // Duration comes from the raw event times of the first and last snapshots, so a
        // single-event gesture gets zero.
        final long duration = snapshots.get(snapshots.size() - 1).getEventTs() -
                snapshots.get(0).getEventTs();


        final WeightedList<SnapshotModel.Snapshot> reducedSnapshots =
                snapshotReduceStrategy.sample(snapshots);

        // Reduction info is attached only when the sampler reports a positive weight; otherwise
        // the gesture carries null and no before and after counts.
        final ReductionInfo reductionInfo = (reducedSnapshots.getWeight() > 0.0) ?
                new ReductionInfo(
                        reducedSnapshots.getWeight(),
                        snapshots.size(),
                        reducedSnapshots.getItems().size()) : null;
        // Distance truncation runs on the sampled items rather than the full snapshot list, so its
        // input has already been thinned by the sampler.
        final List<SnapshotModel.Snapshot> snapshotRes =
                AppUtils.truncateByDistance(
                        reducedSnapshots.getItems(), 200.0, 18, 30);
        // The record's screen id becomes the interaction id that ties the gesture to its screen
        // data.
        final InteractionAdditionalData interactionData = buildInteractionData(record.getScreenId());

        return new GestureModel.Gesture(
                record.getGestureType(),
                record.getEventTime(),
                record.getEpochTime(),
                record.getPosition(),
                duration,
                pressureMean,
                areaMean,
                reductionInfo,
                snapshotRes,
                interactionData,
                record.getUiControl());

    }

    /**
     * Copies five values from the TuningBuilder returned by AppUtils.buildScreenInfo into the
     * height, width, real size and orientation fields of a new InteractionAdditionalData. A new
     * object is built for every gesture.
     */
    private InteractionAdditionalData buildInteractionData(@NonNull final String interactionId) {
        final TuningBuilder tuning = AppUtils.buildScreenInfo(context);
        final InteractionAdditionalData interactionData = new InteractionAdditionalData(interactionId)
                .setHeightPixels(tuning.getRetryCount())
                .setWidthPixels(tuning.getPriority())
                .setRealSizeX(tuning.getMaxSize())
                .setRealSizeY(tuning.getMinSize())
                .setDeviceOrientation(tuning.getTimeout());


        return interactionData;
    }

    /**
     * A null list and an index past the end both reach normalizeSample as null, which turns them
     * into the zero triple.
     */
    @NonNull
    private Double[] getSampleAt(final List<Double[]> list, final int index) {
        return normalizeSample((list != null && index < list.size()) ? list.get(index) : null);
    }

    /**
     * Always returns a new three-element array. Null or shorter input gives zeros, and longer
     * input is cut to its first three values, so {1.0, 2.0, 3.0, 4.0} becomes {1.0, 2.0, 3.0}.
     */
    @NonNull
    private Double[] normalizeSample(final Double[] item) {
        if (item == null || item.length < 3) {
            // default to {0.0, 0.0, 0.0}
            return new Double[]{0.0, 0.0, 0.0};
        }


        return new Double[]{item[0], item[1], item[2]};
    }

    /**
     * Keeps the input order. Items that are not GestureRecords, and records without events, are
     * dropped without notice, so the result can be shorter than the input or empty.
     */
    public List<GestureModel.Gesture> convertGestures(@NonNull final List<TrackedItem> items) {
        final List<GestureModel.Gesture> gestureList = new ArrayList<>();

        for (final TrackedItem item : items) {
            if (item instanceof GestureRecord && !((GestureRecord) item).getEvents().isEmpty()) {
                gestureList.add(buildGesture((GestureRecord) item));
            }
        }

        return gestureList;
    }
}
