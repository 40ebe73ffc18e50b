package com.raltevo.android.vhbuildertools.signals;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A keyboard tap's time is the touch-up time of its keyboard event. */
public class TapGestureTest {
    @Test
    public void eventTimeIsTheKeyboardEventsTouchUpTime() {
        KeyboardEvent event = new KeyboardEvent.KeyboardEventBuilder().setTouchUpTimeSysClock(5_000L).build();

        assertEquals(5_000L, new TapGesture(event).getEventTime());
    }
}
