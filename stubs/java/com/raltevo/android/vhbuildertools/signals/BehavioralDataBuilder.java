/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.behavioral.BehavioralData;
import com.teltatec.signalssdk.model.behavioral.BehavioralKeyboard;
import com.teltatec.signalssdk.model.behavioral.BehavioralTouch;
import com.teltatec.signalssdk.model.behavioral.KeyboardModel;

import java.util.List;

/** The behavioural part of the risk data: the recorded gestures (reduced by GestureConverter) and keyboard interactions. */
public class BehavioralDataBuilder {
    @NonNull
    private final Globals globals;

    public BehavioralDataBuilder(@NonNull Globals globals) {
        this.globals = globals;
    }

    @NonNull
    public BehavioralData build(@NonNull Pair<List<TrackedItem>, Integer> gestures,
                                @NonNull Pair<List<KeyboardModel.KeyboardInteraction>, Integer> keyboard) {
        GestureConverter converter = new GestureConverter(globals.getAppContext(),
                new AdaptiveSampler<>(new SquaredDistanceCalculator<>()));
        return new BehavioralData(new BehavioralTouch(gestures.second, converter.convertGestures(gestures.first)),
                new BehavioralKeyboard(keyboard.second, keyboard.first));
    }
}
