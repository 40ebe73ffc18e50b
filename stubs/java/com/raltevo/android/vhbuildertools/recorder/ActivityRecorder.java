/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.recorder;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.fragments.FragmentLifecycleListener;

/** Would report the fragments of each activity to the listener; no fragment callbacks are registered. */
public class ActivityRecorder {
    private ActivityRecorder() {
    }

    @Nullable
    public static ActivityRecorder create(@NonNull FragmentLifecycleListener listener) {
        return null;
    }

    public void attach(@NonNull Activity activity) {
    }

    public void detach(@NonNull Activity activity) {
    }
}
