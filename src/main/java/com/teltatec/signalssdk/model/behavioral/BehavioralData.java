/*
 * Bundles one touch summary and one keyboard summary into a single serializable record, with both
 * references fixed at construction and stored exactly as passed.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.raltevo.android.vhbuildertools.signals.FieldType;

import java.io.Serializable;

public class BehavioralData implements Serializable {

    @FieldType(complex=true, type = BehavioralTouch.class)
    private final BehavioralTouch touch;
    @FieldType(complex=true, type = BehavioralKeyboard.class)
    private final BehavioralKeyboard keyboard;

    public BehavioralData(BehavioralTouch touch,
                          BehavioralKeyboard keyboard){
        this.touch = touch;
        this.keyboard = keyboard;
    }

}
