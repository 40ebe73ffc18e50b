/*
 * Holds three blacklist strings exposed through Lombok getters, with a nested enum naming one
 * constant for each of them.
 */
package com.teltatec.signalssdk.model.pointer;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class BehavioralBlackList implements Serializable {
    private String gestures;
    private String eventKeyboard;
    private String touchKeyboard;

    public enum BehavioralBlackListType {
        GESTURES,
        EVENT_KEYBOARD,
        TOUCH_KEYBOARD
    }
}
