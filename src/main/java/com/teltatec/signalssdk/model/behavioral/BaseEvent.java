/*
 * Gives an event a long timestamp, read through getEventTs.
 */
package com.teltatec.signalssdk.model.behavioral;

public interface BaseEvent {
    long getEventTs();
}
