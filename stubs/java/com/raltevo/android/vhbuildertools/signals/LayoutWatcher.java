/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals2.ReadyCallback;

import java.lang.ref.WeakReference;

/** Hands layout and scroll changes of the started activity to the view hierarchy tracker once the SDK is ready. */
public class LayoutWatcher implements ReadyCallback, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    @NonNull
    private final ViewHierarchyTracker viewHierarchyTracker;
    @NonNull
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private volatile boolean ready;

    public LayoutWatcher(@NonNull ViewHierarchyTracker viewHierarchyTracker) {
        this.viewHierarchyTracker = viewHierarchyTracker;
    }

    public void setActivity(@Nullable Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onReady() {
        ready = true;
    }

    @Override
    public void onGlobalLayout() {
        capture(ScanTrigger.LAYOUT);
    }

    @Override
    public void onScrollChanged() {
        capture(ScanTrigger.SCROLL);
    }

    private void capture(@NonNull ScanTrigger trigger) {
        Activity current = activity.get();
        if (ready && current != null) {
            viewHierarchyTracker.captureViewHierarchy(current, trigger);
        }
    }
}
