/*
 * Base class that wraps an existing Window.Callback. Each callback method forwards its arguments
 * unchanged to the wrapped callback and returns that callback's result. A subclass overrides only
 * the methods it needs to observe or change, and can call super to keep the original behaviour.
 * The wrapped callback is fixed at construction and never replaced.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public abstract class WindowCallbackDelegate implements Window.Callback {
    @NonNull
    protected final Window.Callback localCallback;

    /**
     * Rejecting null ensures that no forwarded call ever runs on a null receiver.
     */
    public WindowCallbackDelegate(@NonNull Window.Callback newCallback) {
        if (newCallback != null) {
            this.localCallback = newCallback;
            return;
        }
        throw new NullPointerException("localCallback is marked non-null but is null");
    }

    @Override // android.view.Window.Callback
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Passing the wrapped result back keeps the window's record of whether the event was
        // consumed. Subclasses that override the dispatch methods should return it the same way.
        return this.localCallback.dispatchGenericMotionEvent(event);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events follow the same rule: the consumed flag from the wrapped callback decides
        // whether dispatch continues.
        return this.localCallback.dispatchKeyEvent(event);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.localCallback.dispatchKeyShortcutEvent(event);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.localCallback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.localCallback.dispatchTrackballEvent(event);
    }

    @Override // android.view.Window.Callback
    public void onActionModeFinished(ActionMode mode) {
        this.localCallback.onActionModeFinished(mode);
    }

    @Override // android.view.Window.Callback
    public void onActionModeStarted(ActionMode mode) {
        this.localCallback.onActionModeStarted(mode);
    }

    @Override // android.view.Window.Callback
    public void onAttachedToWindow() {
        // The lifecycle notifications from here on return nothing and are forwarded without being
        // changed.
        this.localCallback.onAttachedToWindow();
    }

    @Override // android.view.Window.Callback
    public void onContentChanged() {
        this.localCallback.onContentChanged();
    }

    @Override // android.view.Window.Callback
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        // The boolean decides whether the panel menu is displayed, so it is returned exactly as
        // the wrapped callback gives it.
        return this.localCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override // android.view.Window.Callback
    @Nullable
    public View onCreatePanelView(int featureId) {
        // A null result passes through, which leaves the window to create its default panel view.
        return this.localCallback.onCreatePanelView(featureId);
    }

    @Override // android.view.Window.Callback
    public void onDetachedFromWindow() {
        this.localCallback.onDetachedFromWindow();
    }

    @Override // android.view.Window.Callback
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        return this.localCallback.onMenuItemSelected(featureId, item);
    }

    @Override // android.view.Window.Callback
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        return this.localCallback.onMenuOpened(featureId, menu);
    }

    @Override // android.view.Window.Callback
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        this.localCallback.onPanelClosed(featureId, menu);
    }

    @Override // android.view.Window.Callback
    public boolean onPreparePanel(int featureId, @Nullable View view, @NonNull Menu menu) {
        // The view may be null and is forwarded as it is.
        return this.localCallback.onPreparePanel(featureId, view, menu);
    }

    @Override // android.view.Window.Callback
    public boolean onSearchRequested() {
        return this.localCallback.onSearchRequested();
    }

    @Override // android.view.Window.Callback
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.localCallback.onWindowAttributesChanged(attrs);
    }

    @Override // android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        this.localCallback.onWindowFocusChanged(hasFocus);
    }

    @Override // android.view.Window.Callback
    @Nullable
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // A null action mode passes through, leaving the framework's default handling in place.
        return this.localCallback.onWindowStartingActionMode(callback);
    }

    @Override // android.view.Window.Callback
    @RequiresApi(api = 23)
    public boolean onSearchRequested(SearchEvent event) {
        // This overload takes a SearchEvent, which exists only from API 23, so it is marked as
        // needing that level.
        return this.localCallback.onSearchRequested(event);
    }

    @Override // android.view.Window.Callback
    @Nullable
    @RequiresApi(api = 23)
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The type argument, which tells primary from floating action modes, is forwarded
        // unchanged.
        return this.localCallback.onWindowStartingActionMode(callback, type);
    }
}
