/*
 * Immutable record of one keyboard-related touch or text edit. It holds the target, down and up
 * times in three clocks, view-relative and raw coordinates, sensor arrays, and the selection,
 * length and edit operation. Instances come only from the nested KeyboardEventBuilder. The
 * builder's defaults leave unset coordinates at -1 and other unset numbers at 0. It has no setter
 * for the touch-down times or the sensor arrays, so build() passes 0 and null for those.
 */
package com.raltevo.android.vhbuildertools.signals;

import java.util.Arrays;

public class KeyboardEvent {
    public final int targetId;
    public final int targetType;
    public final long touchDownSystemNano;
    public final long touchUpSystemNano;
    public final long touchDownTimeMilli;
    public final long touchUpTimeMilli;
    public final long touchDownTimeSysClock;
    public final long touchUpTimeSysClock;
    public final float touchX;
    public final float touchY;
    public final float rawX;
    public final float rawY;
    public final float editTextX;
    public final float editTextY;
    /**
     * The arrays are stored by reference in the constructor, so changing an array after build()
     * also changes this event.
     */
    public final Double[] downAccelerometerValues;
    public final Double[] downGyroscopeValues;
    public final Double[] downLinearAccelerometerValues;
    public final int selectionStart;
    public final int selectionEnd;
    public final int length;
    public final int operation;
    public final int afterCursorIndex;
    /**
     * The only private field; outside this class it appears only through toString().
     */
    private final String input;
    public final String tagName;

    /**
     * The parameter order differs from the field order, with editTextX, editTextY and input coming
     * before touchX. Many of the float and long parameters sit next to each other, so swapped
     * arguments would still compile.
     */
    private KeyboardEvent(int targetId, int targetType, long touchDownSystemNano, long touchUpSystemNano, long touchDownTimeMilli, long touchUpTimeMilli, long touchDownTimeSysClock, long touchUpTimeSysClock, float editTextX, float editTextY, String input, float touchX, float touchY, float rawX, float rawY, int operation, int afterCursorIndex, String tagName, Double[] downAccelerometerValues, Double[] downGyroscopeValues, Double[] downLinearAccelerometerValues, int selectionStart, int selectionEnd, int length) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.touchDownSystemNano = touchDownSystemNano;
        this.touchUpSystemNano = touchUpSystemNano;
        this.touchDownTimeMilli = touchDownTimeMilli;
        this.touchUpTimeMilli = touchUpTimeMilli;
        this.touchDownTimeSysClock = touchDownTimeSysClock;
        this.touchUpTimeSysClock = touchUpTimeSysClock;
        this.editTextX = editTextX;
        this.editTextY = editTextY;
        this.input = input;
        this.touchX = touchX;
        this.touchY = touchY;
        this.rawX = rawX;
        this.rawY = rawY;
        this.operation = operation;
        this.afterCursorIndex = afterCursorIndex;
        this.tagName = tagName;
        this.downAccelerometerValues = downAccelerometerValues;
        this.downGyroscopeValues = downGyroscopeValues;
        this.downLinearAccelerometerValues = downLinearAccelerometerValues;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.length = length;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints the element values, or "null" for a missing array; touchX and
        // touchY are labelled "x" and "y".
        return "KeyboardEvent(targetId=" + this.targetId + ", targetType=" + this.targetType + ", touchDownSystemNano=" + this.touchDownSystemNano + ", touchUpSystemNano=" + this.touchUpSystemNano + ", touchDownTimeMilli=" + this.touchDownTimeMilli + ", touchUpTimeMilli=" + this.touchUpTimeMilli + ", touchDownTimeSysClock=" + this.touchDownTimeSysClock + ", touchUpTimeSysClock=" + this.touchUpTimeSysClock + ", x=" + this.touchX + ", y=" + this.touchY + ", rawX=" + this.rawX + ", rawY=" + this.rawY + ", editTextX=" + this.editTextX + ", editTextY=" + this.editTextY + ", downAccelerometerValues=" + Arrays.deepToString(this.downAccelerometerValues) + ", downGyroscopeValues=" + Arrays.deepToString(this.downGyroscopeValues) + ", downLinearAccelerometerValues=" + Arrays.deepToString(this.downLinearAccelerometerValues) + ", selectionStart=" + this.selectionStart + ", selectionEnd=" + this.selectionEnd + ", length=" + this.length + ", operation=" + this.operation + ", afterCursorIndex=" + this.afterCursorIndex + ", input=" + this.input + ", tagName=" + this.tagName + ")";
    }

    /**
     * A mutable fluent builder whose setters return this for chaining. build() may be called more
     * than once, and each call creates a new event from the builder's current values.
     */
    static class KeyboardEventBuilder {
        private int afterCursorIndex = 0;
        private Double[] downAccelerometerValues;
        private Double[] downGyroscopeValues;
        private Double[] downLinearAccelerometerValues;
        private float editTextX;
        private float editTextY;
        private String input;
        private int length;
        private int operation = 0;
        /**
         * -1 marks a coordinate that was never set, since 0 is a valid position.
         */
        private float rawX = -1.0f;
        private float rawY = -1.0f;
        private int selectionEnd;
        private int selectionStart;
        private String tagName;
        private int targetId;
        private int targetType;
        private long touchDownSystemNano;
        private long touchDownTimeMilli;
        private long touchDownTimeSysClock;
        private long touchUpSystemNano;
        private long touchUpTimeMilli;
        private long touchUpTimeSysClock;
        private float touchX = -1.0f;
        private float touchY = -1.0f;

        KeyboardEventBuilder() {
        }

        KeyboardEventBuilder setTargetId(int targetId2) {
            this.targetId = targetId2;
            return this;
        }

        KeyboardEventBuilder setTargetType(int targetType2) {
            this.targetType = targetType2;
            return this;
        }

        KeyboardEventBuilder setEditTextX(float editTextX2) {
            this.editTextX = editTextX2;
            return this;
        }

        KeyboardEventBuilder setEditTextY(float editTextY2) {
            this.editTextY = editTextY2;
            return this;
        }

        /**
         * The raw and the view-relative value for an axis are set in one call, so one cannot be
         * updated without the other.
         */
        KeyboardEventBuilder setRawXAndTouchX(float rawX2, float x) {
            this.rawX = rawX2;
            this.touchX = x;
            return this;
        }

        KeyboardEventBuilder setRawYAndTouchY(float rawY2, float y) {
            this.rawY = rawY2;
            this.touchY = y;
            return this;
        }

        KeyboardEventBuilder setInput(String input2) {
            this.input = input2;
            return this;
        }

        KeyboardEventBuilder setLength(int length2) {
            this.length = length2;
            return this;
        }

        KeyboardEventBuilder setSelectionStart(int selectionStart2) {
            this.selectionStart = selectionStart2;
            return this;
        }

        KeyboardEventBuilder setSelectionEnd(int selectionEnd2) {
            this.selectionEnd = selectionEnd2;
            return this;
        }

        KeyboardEventBuilder setOperation(int operation2) {
            this.operation = operation2;
            return this;
        }

        KeyboardEventBuilder setAfterCursorIndex(int afterCursorIndex2) {
            this.afterCursorIndex = afterCursorIndex2;
            return this;
        }

        KeyboardEventBuilder setTagName(String tagName2) {
            this.tagName = tagName2;
            return this;
        }

        KeyboardEventBuilder setTouchUpTimeMilli(long touchUpTimeMilli2) {
            this.touchUpTimeMilli = touchUpTimeMilli2;
            return this;
        }

        KeyboardEventBuilder setTouchUpTimeSysClock(long touchUpTimeSysClock2) {
            this.touchUpTimeSysClock = touchUpTimeSysClock2;
            return this;
        }

        KeyboardEventBuilder setTouchUpSystemNano(long touchUpSystemNano2) {
            this.touchUpSystemNano = touchUpSystemNano2;
            return this;
        }

        public KeyboardEvent build() {
            // The arguments must follow the private constructor's parameter order, not the order
            // in which the fields are declared.
            return new KeyboardEvent(this.targetId, this.targetType, this.touchDownSystemNano, this.touchUpSystemNano, this.touchDownTimeMilli, this.touchUpTimeMilli, this.touchDownTimeSysClock, this.touchUpTimeSysClock, this.editTextX, this.editTextY, this.input, this.touchX, this.touchY, this.rawX, this.rawY, this.operation, this.afterCursorIndex, this.tagName, this.downAccelerometerValues, this.downGyroscopeValues, this.downLinearAccelerometerValues, this.selectionStart, this.selectionEnd, this.length);
        }
    }
}
