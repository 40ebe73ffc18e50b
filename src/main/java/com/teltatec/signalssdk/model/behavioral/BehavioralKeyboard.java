/*
 * Summarises keyboard activity as a count plus a list of KeyboardInteraction records, both fixed
 * at construction; the count is passed in separately and is not taken from the list's size.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.raltevo.android.vhbuildertools.signals.FieldType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BehavioralKeyboard implements Serializable {
    private final int count;

    @FieldType(value = KeyboardModel.KeyboardInteraction.class, type = ArrayList.class)
    private final List<KeyboardModel.KeyboardInteraction> interactions;

    public BehavioralKeyboard(int count, List<KeyboardModel.KeyboardInteraction> interactions) {
        this.count = count;
        this.interactions = interactions;
    }
}
