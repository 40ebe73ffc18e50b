/*
 * Wraps the given Slice in a new platform credentials Action and returns it.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.app.slice.Slice;
import android.service.credentials.Action;

public final class ActionFactory {
    public static Action createAction(Slice slice) {
        return new Action(slice);
    }
}
