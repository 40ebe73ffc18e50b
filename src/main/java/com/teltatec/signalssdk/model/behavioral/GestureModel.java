package com.teltatec.signalssdk.model.behavioral;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.FieldType;
import com.teltatec.signalssdk.model.UIModeling.UIControlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents the gesture object.
 *
 */
public class GestureModel {

    /**
     * Represents the gesture metadata.
     *
     */
    public static class Gesture implements Serializable {
        //Type of the gesture
        private final int type;
        //Gesture's event timestamp, since boot in milliseconds.
        private final long eventTs;
        //Gesture's epoch timestamp.
        private final long epochTs;
        //Counter running from the beginning of the session.
        private final int counter;
        //Duration of the gesture, in milliseconds.
        private final long duration;
        //Relative distance between actual points vs. the line which connects the endpoints.
        private final double timeProximity;
        //Mean euclidean distance between actual points vs. the line which connects the endpoints.
        private final double meanEuclidean;
        //General info about the reduction process.
        @FieldType(complex=true, type = ReductionInfo.class)
        @Nullable
        private final ReductionInfo reduction;
        /**
         * Touch points of the gesture; when reduction is non-null this is the kept list, so its
         * size should match the kept length there.
         */
        @FieldType(value = SnapshotModel.Snapshot.class, type = ArrayList.class)
        private final List<SnapshotModel.Snapshot> events;
        /**
         * Unlike reduction and uiControl this is not marked nullable, yet the constructor does not
         * check it.
         */
        @FieldType(complex = true)
        private final InteractionAdditionalData additionalData;
        @Nullable
        @FieldType(complex=true, type = UIControlModel.class)
        private final UIControlModel uiControl;

        /**
         * All values are stored as given, and the lists are held by reference rather than copied,
         * so later changes to them show through.
         */
        public Gesture(int type, long eventTs, long epochTs, int counter, long duration, double timeProximity, double meanEuclidean, @Nullable ReductionInfo reduction, List<SnapshotModel.Snapshot> events, InteractionAdditionalData additionalData, @Nullable UIControlModel uiControl) {
            this.type = type;
            this.eventTs = eventTs;
            this.epochTs = epochTs;
            this.counter = counter;
            this.duration = duration;
            this.timeProximity = timeProximity;
            this.meanEuclidean = meanEuclidean;
            this.reduction = reduction;
            this.events = events;
            this.additionalData = additionalData;
            this.uiControl = uiControl;
        }
    }
}
