/*
 * Models keyboard input on two levels: a KeyboardInteraction holds an id, an optional element id
 * and name, a type, two timestamps, UI context and a list of KeyboardInteractionEvent records.
 * Each of those records holds a type string, two timestamps, a current length, selection bounds
 * and a counter. The interaction's identity and context are fixed at construction, while its
 * counter, duration, deletion count and event list can be changed later through setters. resolve
 * builds an InteractionEvent of keyboard type from whatever event list is set when it is called.
 */
package com.teltatec.signalssdk.model.behavioral;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.InteractionEvent;
import com.raltevo.android.vhbuildertools.signals.FieldType;
import com.teltatec.signalssdk.model.UIModeling.UIControlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeyboardModel {

    public static class KeyboardInteraction implements InteractionEvent.InteractionSource, Serializable {
        /**
         * counter, duration and numOfDeletions are not constructor arguments, so they stay 0 until
         * setCounter, setDuration or setNumOfDeletions is called.
         */
        private int counter;
        private long duration;
        private int numOfDeletions;

        @NonNull
        private final String stId;

        //Id of the target UI element.
        @Nullable
        private final String elementId;

        private final int type;

        @Nullable
        private final String name;

        private final long epochTs;
        private final long eventTs;

        @NonNull
        @FieldType(value = KeyboardInteractionEvent.class, type = ArrayList.class)
        private List<KeyboardInteractionEvent> events;

        @Nullable
        @FieldType(complex = true, type = UIControlModel.class)
        private final UIControlModel uiControl;

        @NonNull
        @FieldType(complex = true)
        private final InteractionAdditionalData additionalData;

        public KeyboardInteraction(@NonNull String stId, @Nullable String elementId, int type, @Nullable String name, long epochTs, long eventTs, @NonNull List<KeyboardInteractionEvent> events, @Nullable UIControlModel uiControl, @NonNull InteractionAdditionalData additionalData) {
            // The constructor rejects a null stId, events or additionalData with a
            // NullPointerException naming the field, so a bad value fails here rather than later,
            // when resolve calls events.size().
            if (stId == null) {
                throw new NullPointerException("stId is marked non-null but is null");
            }
            if (events == null) {
                throw new NullPointerException("events is marked non-null but is null");
            }
            if (additionalData == null) {
                throw new NullPointerException("additionalData is marked non-null but is null");
            }
            this.stId = stId;
            this.elementId = elementId;
            this.type = type;
            this.name = name;
            this.epochTs = epochTs;
            this.eventTs = eventTs;
            this.events = events;
            this.uiControl = uiControl;
            this.additionalData = additionalData;
        }

        public void setCounter(int counter) {
            this.counter = counter;
        }

        public void setNumOfDeletions(int numOfDeletions) {
            this.numOfDeletions = numOfDeletions;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * Replaces the whole list after the same null check as the constructor, so a later resolve
         * counts the new list.
         */
        public void setEvents(@NonNull List<KeyboardInteractionEvent> events) {
            if (events == null) {
                throw new NullPointerException("events is marked non-null but is null");
            }
            this.events = events;
        }

        public long getEventTs() {
            return eventTs;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by
         * resolve.
         */
        @NonNull
        public List<KeyboardInteractionEvent> getEvents() {
            return events;
        }

        @NonNull
        @Override
        public InteractionEvent resolve() {
            // The count comes from events.size() at call time, and the last argument is true only
            // when uiControl exists and has a non-null UI element; for example, three events and a
            // null uiControl give 3 and false.
            return new InteractionEvent(
                    InteractionEvent.InteractionType.KEYBOARD,
                    events.size(),
                    uiControl != null && uiControl.getUiElement() != null
            );
        }
    }

    /**
     * One step within a keyboard interaction that supplies getEventTs through BaseEvent; only type
     * is null-checked, and the numeric fields are stored as given.
     */
    public static class KeyboardInteractionEvent implements BaseEvent, Serializable {
        @NonNull
        private final String type;
        private final long epochTs;
        private final long eventTs;
        private final int currentLength;
        private final int selectionStart;
        private final int selectionEnd;
        private final int counter;

        public KeyboardInteractionEvent(@NonNull String type, long epochTs, long eventTs, int currentLength, int selectionStart, int selectionEnd, int counter) {
            if (type == null) {
                throw new NullPointerException("type is marked non-null but is null");
            }
            this.type = type;
            this.epochTs = epochTs;
            this.eventTs = eventTs;
            this.currentLength = currentLength;
            this.selectionStart = selectionStart;
            this.selectionEnd = selectionEnd;
            this.counter = counter;
        }

        @Override
        public long getEventTs() {
            return eventTs;
        }

        public int getCurrentLength() {
            return currentLength;
        }

        public long getEpochTs() {
            return epochTs;
        }

    }
}
