/*
 * Names twelve gesture kinds, each tied to a fixed int code from 0 to 11.
 */
package com.teltatec.signalssdk.model.behavioral;

/**
 * Enum of gesture types.
 *
 */
public enum GestureType  {
    Unknown(0),
    FlingRight(1),
    FlingLeft(2),
    FlingUp(3),
    FlingDown(4),
    Diagonal(5),
    ScrollRight(6),
    ScrollLeft(7),
    ScrollUp(8),
    ScrollDown(9),
    Tap(10),
    DoubleTap(11);

    /**
     * The codes are written out, so getValue stays stable even if the constants are reordered.
     */
    private final int value;

    GestureType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
