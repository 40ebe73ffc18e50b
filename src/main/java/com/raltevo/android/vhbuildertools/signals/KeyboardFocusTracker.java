package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Attaches TextChangeWatchers to the EditTexts of the watched activity and turns each text change
 * into a KeyboardEvent. It also polls focus every 500 ms and calls sink.onDismiss() once the
 * recorded field loses focus.
 */
public class KeyboardFocusTracker extends ActivityWatcher implements TextChangeWatcher.TextChangeListener {

    public interface KeyboardEventListener {
        void onEvent(KeyboardEvent event);
    }

    /**
     * These are static, so the focused-field snapshot is shared by every tracker instance.
     */
    private static String focusedActivityName = "";
    private static EditTextMatcher focusSnapshot;
    /**
     * Keyed by view hashCode, so one EditText never gets two watchers while a scan is running. The
     * set is cleared on cleanup.
     */
    private final static Set<Integer> scannedViewIds = new HashSet<>();
    private final static Object scanLock = new Object();

    private final ActionCallback sink;
    private final boolean scanEnabled;
    private final Object focusLock = new Object();
    private final List<TextChangeWatcher> watchers = new ArrayList<>();
    private final List<Integer> watcherIds = new ArrayList<>();
    private Handler handler;
    private KeyboardEvent.KeyboardEventBuilder pendingBuilder;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private KeyboardEventListener callback;
    private long scanStartTime = 0;

    @Override
    protected void onWatchedResumed(Activity resumedActivity) {
        this.startWatching(resumedActivity);
    }

    @Override
    protected void onWatchedPaused() {
        this.cleanup();
    }

    @Override
    protected void onWatchedDestroyed() {
        this.callback = null;
    }

    private void applyTextEvent(int targetId, int targetType, long touchUpNanoTime, long touchUpMillisTime, long touchUpSysClockTime, String input, int operation, int afterCursorIndex, String tagName, float editTextX, float editTextY,
                                int selectionStart, int selectionEnd, int textLength) {
        // Reuses the existing builder and overwrites every field with this event.
        pendingBuilder.setTouchUpTimeMilli(touchUpMillisTime)
                .setTouchUpSystemNano(touchUpNanoTime)
                .setTouchUpTimeSysClock(touchUpSysClockTime)
                .setInput(input)
                .setTargetId(targetId)
                .setTargetType(targetType)
                .setOperation(operation)
                .setAfterCursorIndex(afterCursorIndex)
                .setTagName(tagName)
                .setEditTextX(editTextX)
                .setEditTextY(editTextY)
                .setSelectionStart(selectionStart)
                .setSelectionEnd(selectionEnd)
                .setLength(textLength);
        View content = findContentView(getActivity());
        if (content == null) {
            return;
        }
        PointF keyboardPointF;
        if (input != null && !input.isEmpty()) {
            // Maps the first inserted character to a key position on the keyboard layout for this
            // input type. An empty input, which includes deletions and masked password input, uses
            // the '◘' key instead.
            keyboardPointF = KeyLayoutCache.getLayoutForType(targetType).getPosition(input.charAt(0));
        } else {
            keyboardPointF = KeyLayoutCache.getLayoutForType(targetType).getPosition('◘');
        }
        // (-1, -1) means no key position, so the raw and touch coordinates keep their previous
        // values.
        if (keyboardPointF.x == -1 && keyboardPointF.y == -1){
            return;
        }
        pendingBuilder.setRawXAndTouchX(keyboardPointF.x, content.getWidth() * keyboardPointF.x);
        // Touch Y is scaled by half the content height, while touch X uses the full width.
        pendingBuilder.setRawYAndTouchY(keyboardPointF.y, content.getHeight() * keyboardPointF.y / 2);
    }

    /**
     * The instance is not returned; the ActivityWatcher base keeps it alive by way of its
     * callbacks.
     */
    public static void start(Activity activity, KeyboardEventListener keyboardCallback, ActionCallback sink) {
        new KeyboardFocusTracker(activity, keyboardCallback, sink);
    }

    private KeyboardFocusTracker(Activity activity, KeyboardEventListener keyboardCallback, ActionCallback sink) {
        this(activity, keyboardCallback, sink, true);
    }

    private KeyboardFocusTracker(Activity activity, KeyboardEventListener keyboardCallback, ActionCallback sink, boolean scan) {
        super(activity);
        this.callback = keyboardCallback;
        this.sink = sink;
        this.scanEnabled = scan;
        this.startWatching(activity);
    }

    /**
     * Walks the view tree depth first and attaches a watcher to each EditText not yet seen. The
     * walk stops once 50 ms have passed since scanStartTime.
     */
    private void scanForEditTexts(View rootView) {
        try {
            if (rootView instanceof ViewGroup) {
                int childCount = ((ViewGroup) rootView).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (this.isScanTimedOut()){
                        PingLogger.logWarning("scanning view-tree took more than 50ms. aborting");
                        return;
                    }
                    View child = ((ViewGroup) rootView).getChildAt(i);
                    this.scanForEditTexts(child);
                }
            } else if (rootView instanceof EditText) {
                synchronized (scanLock) {
                    if (!KeyboardFocusTracker.scannedViewIds.contains(rootView.hashCode())) {
                        KeyboardFocusTracker.scannedViewIds.add(rootView.hashCode());
                        TextChangeWatcher changeWatcher = new TextChangeWatcher((EditText) rootView, this);
                        this.watchers.add(changeWatcher);
                    }
                }
            }
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "setTextWatchers failed");
        }
    }

    /**
     * Used when scanning is disabled. It looks up each saved id and attaches a watcher when the
     * view is an EditText.
     */
    private void attachWatchersByIds(View rootView, List<Integer> ids) {
        if (rootView != null && ids != null && this.watchers != null) {
            for (Integer id : ids) {
                View view = rootView.findViewById(id);
                if (view instanceof EditText) {
                    try {
                        TextChangeWatcher changeWatcher = new TextChangeWatcher((EditText) view, this);
                        this.watchers.add(changeWatcher);
                    } catch (Exception ex) {
                        PingLogger.logWarningWithThrowable(ex, "setTextWatchersByIds failed");
                    }
                }
            }
        }
    }

    /**
     * Dismisses through the sink when the recorded activity is no longer current, nothing has
     * focus, or the focused view is not the recorded EditText. It does nothing until a snapshot
     * exists.
     */
    private void checkFocus() {
        synchronized (this.focusLock) {
            if (sink != null && focusSnapshot != null) {
                Activity activity = this.getActivity();
                if (activity != null && activity.getClass().getName().equals(focusedActivityName)) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        if (currentFocus instanceof EditText) {
                            if (!focusSnapshot.matches((EditText) currentFocus)) {
                                this.reset();
                            }
                        } else {
                            this.reset();
                        }
                    } else {
                        this.reset();
                    }
                } else {
                    this.reset();
                }
            }
        }
    }

    /**
     * Returns the fragments named by back-stack entry ids. findFragmentById can return null, so
     * the set may hold null.
     */
    private Set<Fragment> collectFragments(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        int count = manager.getBackStackEntryCount();
        Set<Fragment> fragmentSet = new HashSet<>();
        for (int i = 0; i < count; ++i) {
            int id = manager.getBackStackEntryAt(i).getId();
            fragmentSet.add(manager.findFragmentById(id));
        }

        return fragmentSet;
    }

    private void reset() {
        this.sink.onDismiss();
        focusSnapshot = null;
        focusedActivityName = "";
    }

    /**
     * Order matters here. Stop the poller before the last focus check, then detach the layout
     * listener and watchers, then clear the scanned ids so the next resume can scan again.
     */
    private void cleanup() {
        try {
            this.handler.removeCallbacksAndMessages(null);
            this.checkFocus();
            Activity activity = this.getActivity();
            if (activity == null) {
                PingLogger.logWarning("cleanup was requested after the activity was already removed from memory");
            }
            View view = findContentView(activity);
            if (view == null) {
                return;
            }
            if (this.scanEnabled && this.globalLayoutListener != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
            }
            this.globalLayoutListener = null;
            this.removeWatchers();
            this.warnIfActivityGone();
            synchronized (KeyboardFocusTracker.scanLock) {
                KeyboardFocusTracker.scannedViewIds.clear();
            }
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "cleanup failed");
        }
    }

    private void scanFragments(Activity activity) {
        Set<Fragment> fragments = this.collectFragments(activity);
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null) {
                    continue;
                }
                View rootView = fragment.getView();
                this.scanForEditTexts(rootView);
            }
        }
    }

    /**
     * Scans only if time is left after the main tree, so together both scans share one 50 ms
     * budget. Pending posts are removed before the poller is posted, so resuming twice never
     * starts two loops.
     */
    private void startWatching(Activity activity) {
        View rootView = findContentView(activity);
        if (rootView == null) {
            return;
        }
        if (this.scanEnabled) {
            this.scanStartTime = SystemClock.elapsedRealtime();
            this.scanForEditTexts(rootView);
            if (!isScanTimedOut()) {
                this.scanFragments(activity);
            }
        } else {
            this.attachWatchersByIds(rootView, this.watcherIds);
        }
        try {
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            this.handler.removeCallbacksAndMessages(null);

            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        KeyboardFocusTracker.this.checkFocus();
                        // Reposts itself every 500 ms until removeCallbacksAndMessages is called.
                        KeyboardFocusTracker.this.handler.postDelayed(this, 500L);
                    } catch (Exception ex) {
                        PingLogger.logWarningWithThrowable(ex, "focus handler failed");
                    }
                }
            }, 500L);
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "failed to post focus handler");
        }
    }

    private boolean isScanTimedOut() {
        return SystemClock.elapsedRealtime() - this.scanStartTime > 50;
    }

    private void removeWatchers() {
        if (this.watchers != null) {
            for (TextChangeWatcher watcher : this.watchers) {
                watcher.unregister();
            }
            this.watchers.clear();
        }
    }

    private void warnIfActivityGone() {
        Activity activity = this.getActivity();
        if (activity == null) {
            PingLogger.logWarning("Attempt to remove touch listener window but the context activity was already removed from memory");
        }
    }


    @Override
    public void onTextEvent(int targetId, int targetType, long touchUpNanoTime, long touchUpMillisTime, long touchUpSysClockTime, String input, int operation, int afterCursorIndex, String direction, String targetTag, float editTextX, float editTextY,
                            int selectionStart, int selectionEnd, int textLength) {
        try {
            if (pendingBuilder != null) {
                applyTextEvent(targetId, targetType, touchUpNanoTime, touchUpMillisTime, touchUpSysClockTime, input, operation, afterCursorIndex, targetTag, editTextX, editTextY, selectionStart, selectionEnd, textLength);
            } else {
                pendingBuilder = new KeyboardEvent.KeyboardEventBuilder()
                        .setTouchUpSystemNano(touchUpNanoTime)
                        .setTouchUpTimeMilli(touchUpMillisTime)
                        .setTouchUpTimeSysClock(touchUpSysClockTime)
                        .setInput(input)
                        .setTargetId(targetId)
                        .setTargetType(targetType)
                        .setOperation(operation)
                        .setAfterCursorIndex(afterCursorIndex)
                        .setTagName(targetTag)
                        .setEditTextX(editTextX)
                        .setEditTextY(editTextY)
                        .setSelectionStart(selectionStart)
                        .setSelectionEnd(selectionEnd)
                        .setLength(textLength);
            }
            // The event goes to the callback first. After that, checkFocus may dismiss a stale
            // snapshot before the new one is stored.
            KeyboardEvent keyboardEvent = pendingBuilder.build();
            if (callback != null) {
                callback.onEvent(keyboardEvent);
            }
            if (sink != null) {
                this.checkFocus();
                synchronized (this.focusLock) {
                    Activity activity = this.getActivity();
                    if (activity != null) {
                        focusedActivityName = activity.getClass().getName();
                    }
                    // Records the field just edited, so later checkFocus calls compare against it.
                    focusSnapshot = new EditTextMatcher(targetId, targetType, targetTag, editTextX, editTextY);
                    sink.onEvent(keyboardEvent, focusedActivityName);
                }
            }
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "onKeyboardTextEvent failed");
        }
    }
}
