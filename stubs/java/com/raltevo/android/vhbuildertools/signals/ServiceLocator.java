/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;

import androidx.annotation.NonNull;

/** The keyboard watcher and touch notifier of the collectors: keystrokes and touches are not recorded. */
public class ServiceLocator implements ActionCallback, TaskCallback {
    public ServiceLocator(@NonNull Context context, @NonNull SdkState sdkState, @NonNull PointerManager pointerManager,
                          @NonNull BehavioralRecorder behavioralRecorder, @NonNull ViewHierarchyTracker viewHierarchyTracker) {
    }

    @Override
    public void onEvent(KeyboardEvent event, String screen) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCompleted() {
    }
}
