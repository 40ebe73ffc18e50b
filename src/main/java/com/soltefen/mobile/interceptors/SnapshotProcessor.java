/*
 * Captures a bitmap of the app's current view hierarchy for selected trigger methods, masks
 * sensitive regions on it, and attaches the compressed image and masking data to the
 * InteractionEvent. processEvent is the entry point. It filters by trigger, refreshes the screen
 * state, and checks the descriptor's rules and the time throttle. It then takes painterLock with a
 * timeout, obtains a PainterRequest from the pool and dispatches to a PainterCallback from the
 * processors map. The callbacks call runSnapshot, which runs a SnapshotTask on the UI thread to
 * draw each visible ViewElement and collect masked views. runSnapshot then applies masks and
 * writes per-run fields that processEvent reads and resets before unlocking. Settings arrive
 * through configure from a ConfigBundle.
 */
package com.soltefen.mobile.interceptors;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.callback.DrawCallback;
import com.soltefen.mobile.capture.MaskingConfig;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.EnumUtils;
import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.capture2.Nullable2;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.PainterConfig;
import com.soltefen.mobile.config.PixelStoragePolicy;
import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.drawing.ViewHost;
import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.EventTrigger.TriggerMethod;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.MaskedView;
import com.soltefen.mobile.events.PluginMaskView;
import com.soltefen.mobile.events.PluginViewData;
import com.soltefen.mobile.exceptions.MaskingException;
import com.soltefen.mobile.exceptions.UiThreadException;
import com.soltefen.mobile.executor.ExecutorHelper;
import com.soltefen.mobile.hierarchy.ViewElement;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.DeviceStateMonitor;
import com.soltefen.mobile.screen.ScreenNameTracker;
import com.soltefen.mobile.threading.DrawTask.DrawCompletion;
import com.soltefen.mobile.threading.UiThreadRunner;
import com.soltefen.mobile.threading.UiThreadRunner.TaskListener;
import com.soltefen.mobile.threading.UiThreadRunner.Throttle;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.viewelement.AppState;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Interceptor that is also a ConfigListener, so configure can change its snapshot, throttle and
 * masking flags between events. Per-run state is guarded by painterLock, throttle state by
 * nothing.
 */
public class SnapshotProcessor extends EventInterceptor implements ConfigListener {

    /**
     * Lock wait used while the throttle is active; getLockTimeout falls back to
     * SLOW_LOCK_TIMEOUT_MS otherwise.
     */
    public static final int FAST_LOCK_TIMEOUT_MS = 20;
    public static final int SLOW_LOCK_TIMEOUT_MS = 500;
    public static final Logger LOG = LogFactory.getLogger(SnapshotProcessor.class);
    /**
     * Timeout in milliseconds handed to uiThreadRunner.runOnUiThread for each SnapshotTask.
     */
    public static final int ACTION_TIMEOUT_MS = 10000;
    /**
     * Seconds; multiplied by 1000 into minDelayMs, so the default floor between throttled
     * snapshots is 700 ms.
     */
    public static final float DEFAULT_MIN_DELAY_SECONDS = 0.7f;
    public static final String PIXEL_COPY_CONFIG_KEY = "pixelCopySnapshot";
    public static final boolean DEFAULT_PIXEL_COPY = false;
    /**
     * Mode 0 keeps bounds of views whose flags do not require encryption, plus views with empty
     * text; mode 1 keeps bounds only for views with empty text. maskRects picks between the two by
     * mask level.
     */
    public static final MaskRectFilter VISIBLE_RECT_FILTER = new MaskRectFilter(0);
    public static final MaskRectFilter MASKED_RECT_FILTER = new MaskRectFilter(1);

    /**
     * Only the Touch callback consults the mode: All always snapshots, Load snapshots only while
     * appState reports loading.
     */
    public enum SnapshotMode {
        Load,
        All;

    }

    public final PainterPool painterPool;
    public final PixelStoragePolicy viewTreeBuilder;
    public final SensitiveViewCollector viewMasker;
    /**
     * Serializes snapshots across events; processEvent acquires it with tryLock and releases it in
     * its finally block only when acquired.
     */
    public final Lock painterLock = new ReentrantLock();
    /**
     * Trigger methods this processor handles; any other trigger makes processEvent return
     * Processed without touching the painter.
     */
    public final Map<TriggerMethod, PainterCallback> processors = new HashMap<>();
    public final DeviceStateMonitor cpuMonitor;
    public final Throttle throttle;
    /**
     * Shared list of the last run's masked views, replaced wholesale by setMaskedViews and handed
     * to events by addMaskedViewsTo, both while holding the list's own monitor.
     */
    public final Collection<MaskedView> maskedViews = Collections.synchronizedList(new ArrayList<MaskedView>());
    public final PluginManager pluginManager;
    public final ScreenNameTracker configProvider;
    public final ScreenDrawer screenDrawer;
    public final ExecutorHelper executorHelper;
    /**
     * Services fetched from MaskedViewInfo's service lookup when the instance is created;
     * deviceDensity is read once here and reused for every PainterConfig.
     */
    public final AppState appState = (AppState) MaskedViewInfo.getService(1);
    public final MaskingConfig maskingConfig = (MaskingConfig) MaskedViewInfo.getService(7);
    public final UiThreadRunner uiThreadRunner = (UiThreadRunner) MaskedViewInfo.getService(9);
    public final int deviceDensity = ((ConfigNode) MaskedViewInfo.getService(13)).getDensity();
    /**
     * Holds the SnapshotTask's draw status messages after runSnapshot; added to the event as
     * "root_views" debug info and set back to null when the lock holder finishes.
     */
    public Collection<String> rootViewIds;
    /**
     * Lower bound, in milliseconds, that computeAnimationDuration applies to the throttle window.
     */
    public float minDelayMs = DEFAULT_MIN_DELAY_SECONDS * 1000;
    public boolean takeSnapshot = true;
    public boolean flutterRendering = true;
    /**
     * Passed to painterPool.obtain; also routes non-accelerated views through the callback draw
     * path when no float window exists, and forces painter-side masking in runSnapshot.
     */
    public boolean pixelCopy;
    /**
     * When false, containsFloatWindow always reports none, so masks are never applied during the
     * UI-thread run and are left to runSnapshot.
     */
    public boolean maskOnUiThread = true;
    /**
     * Per-run results written by runSnapshot, copied into the event by processEvent and reset to
     * defaults before the lock is released.
     */
    public long cpuProcessTime = 0L;
    public boolean drawnOnUiThread = false;
    /**
     * Throttle state for Touch and Web triggers: the time of the last accepted snapshot and the
     * remaining window computed from it.
     */
    public long lastSnapshotTime = 0L;
    public long animationDuration = 0L;
    public SnapshotMode snapshotMode = SnapshotMode.All;
    public boolean asteriskMasking;

    /**
     * Strategy run for a trigger method while painterLock is held; processEvent maps its result to
     * Processed, Discard or compression of the bitmap.
     */
    public interface PainterCallback {
        SnapshotResult drawView(InteractionEvent event, EventContext context, PainterPool.PainterRequest painter) throws MaskingException;
    }

    public enum SnapshotResult {
        BitmapTaken,
        BitmapNotTaken,
        Failure
    }

    /**
     * Stores collaborators, looks up the remaining services, and registers one Touch callback
     * gated by snapshot mode plus one shared callback for the screen-change triggers.
     */
    public SnapshotProcessor(final PainterPool painterPool,
                             final PixelStoragePolicy viewTreeBuilder,
                             final ServiceRegistry serviceRegistry,
                             final SensitiveViewCollector viewMasker,
                             final Throttle throttle) {

        super(serviceRegistry);
        this.painterPool = painterPool;
        this.viewTreeBuilder = viewTreeBuilder;
        this.viewMasker = viewMasker;
        this.cpuMonitor = (DeviceStateMonitor) MaskedViewInfo.getService(25);
        this.throttle = throttle;
        this.pluginManager = (PluginManager) MaskedViewInfo.getService(29);
        this.configProvider = (ScreenNameTracker) MaskedViewInfo.getService(28);
        this.screenDrawer = (ScreenDrawer) MaskedViewInfo.getService(32);
        this.executorHelper = (ExecutorHelper) MaskedViewInfo.getService(33);

        processors.put(TriggerMethod.Touch, new PainterCallback() {
            @Override
            public SnapshotResult drawView(InteractionEvent event,
                                           EventContext context,
                                           PainterPool.PainterRequest painter) throws MaskingException {
                // Snapshot mode gates only touch events; when it says no, the event gets no bitmap
                // but is still treated as processed.
                if(resolveSnapshotMode()){
                    if(runSnapshot(painter, context, event)){
                        return SnapshotResult.BitmapTaken;
                    }
                    return SnapshotResult.BitmapNotTaken;
                }
                getLogger().log('d', "Touch event should be ignored");
                return SnapshotResult.BitmapNotTaken;
            }
        });

        // Shared by Activity, Fragment, StartScreenName and Dialog triggers; these bypass the
        // snapshot mode check entirely.
        final PainterCallback activityCallback = new PainterCallback() {
            @Override
            public SnapshotResult drawView(InteractionEvent event,
                                           EventContext context,
                                           PainterPool.PainterRequest painter) throws MaskingException {
                if(runSnapshot(painter, context, event)){
                    return SnapshotResult.BitmapTaken;
                }
                return SnapshotResult.BitmapNotTaken;
            }
        };

        processors.put(TriggerMethod.Activity, activityCallback);
        processors.put(TriggerMethod.Fragment, activityCallback);
        processors.put(TriggerMethod.StartScreenName, activityCallback);
        processors.put(TriggerMethod.Dialog, activityCallback);
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public Collection<Integer> getTrackedTypes() {
        return ConfigBundle.SNAPSHOT_TYPES;
    }

    /**
     * Returns false for any mode other than the two handled, including null from a failed
     * configure parse.
     */
    public final Boolean resolveSnapshotMode() {
        if(SnapshotMode.All == snapshotMode) {
            return true;
        } else if(SnapshotMode.Load == snapshotMode) {
            return appState.isLoading();
        }
        return false;
    }

    @Override
    public String toString() {
        return SnapshotProcessor.class.getSimpleName();
    }

    /**
     * Decides per event whether to draw, performs the draw under painterLock, and always attaches
     * masking information when no bitmap is stored. Discard is returned only for a background app,
     * an unexpected callback exception, or a Failure result.
     */
    @Override
    public ProcessingResult processEvent(final TriggerMethod event,
                                         final InteractionEvent interactionEvent,
                                         final EventContext context) {
        if (!processors.containsKey(event)) {
            getLogger().log('d', "Event due to trigger method %s should not be handled by the snapshot processor", event);
            return ProcessingResult.Processed;
        }
        // Make sure the event holds the latest screen names state
        ScreenNameTracker.ScreenNamesState screenState = configProvider.getState();
        // The descriptor is recomputed only when the screen state changed, so an event already
        // carrying the current state keeps its existing descriptor.
        if(!interactionEvent.getScreenState().equals(screenState)) {
            interactionEvent.setScreenState(screenState);
            interactionEvent.setViewDescriptor( maskingConfig.resolve(screenState));
        }
        // A forbidding descriptor invalidates the snapshot and returns before any masked views or
        // visible rects are attached.
        if (interactionEvent.getViewDescriptor().isSnapshotForbidden()) {
            getLogger().log('d', "Excluding snapshot on screen state %s as sensitive screen configuration forbid it", interactionEvent.getScreenState());
            interactionEvent.invalidateSnapshot();
            return ProcessingResult.Processed;
        }
        // An excluded action still reports masked views and visible rects, just without a bitmap.
        if (interactionEvent.getViewDescriptor().getExcludeSnapshotActions().contains(interactionEvent.getAction())) {
            getLogger().log('d', "Excluding snapshot with action %s on ExcludeSnapshotActions %s as ExcludeSnapshotActions screen " +
                    "configuration forbid it", interactionEvent.getAction(),
                    CollectionUtils.join(interactionEvent.getViewDescriptor().getExcludeSnapshotActions()));
            addMaskedViewsTo(interactionEvent);
            applyMaskRects(interactionEvent);
            return ProcessingResult.Processed;
        }
        // shouldSnapshot has side effects: for Touch and Web it updates the throttle window and,
        // on acceptance, lastSnapshotTime.
        if (!shouldSnapshot(event)) {
            getLogger().log('d', "Snapshot should not be taken for this session");
            addMaskedViewsTo(interactionEvent);
            applyMaskRects(interactionEvent);
            return ProcessingResult.Processed;
        }
        // Width and height of this view size the painter, so a missing root view ends processing
        // before the painter config is built.
        final View rootView = appState.getRootView();
        if (rootView == null) {
            getLogger().log('w', "Current application root view is null, can't take screenshot");
            return ProcessingResult.Processed;
        }

        // discard snapshot event if app is in background already..
        if (appState.isInBackground()) {
            getLogger().log('w', "Taking snapshot when application is in the background is not allowed. event %s is rejected",
                    event);
            return ProcessingResult.Discard;
        }
        // The painter config is attached to the event before locking, so it stays on the event
        // even when no bitmap is taken.
        final PainterConfig painterConfig = viewTreeBuilder.createConfig(deviceDensity, interactionEvent.getSnapshotSettings());
        interactionEvent.setPainterConfig(painterConfig);
        boolean isLockAcquired = false;
        PainterPool.PainterRequest painterRequest = null;
        try {
            try {
                // A timed wait rather than lock(): if another snapshot holds the painter past the
                // timeout, this event proceeds without a bitmap.
                isLockAcquired = painterLock.tryLock(getLockTimeout(), TimeUnit.MILLISECONDS);
                if (!isLockAcquired) {
                    getLogger().log('e', "could not acquire lock for painter");
                    interactionEvent.addDebugInfo("snapshotPainter", "Could not acquire lock for painter");
                    return ProcessingResult.Processed;
                }
                final boolean maskWithAsterisks = shouldMaskWithAsterisks(interactionEvent.getViewDescriptor());
                // Painter dimensions come from the root view at full size; the scale factor,
                // bitmap config, asterisk choice and pixel copy flag are handed to the pool to
                // apply.
                painterRequest = painterPool.obtain(rootView.getWidth(),
                              rootView.getHeight(),
                              viewTreeBuilder.getBitmapConfig(),
                              painterConfig.getScaleFactor(),
                              maskWithAsterisks,
                              pixelCopy);
            } catch (IllegalStateException ex) {
                // An IllegalStateException from this block is treated as the painter being busy;
                // the lock, if taken, is still released in finally.
                getLogger().log('e', "painter is already in process, Snapshot should not be taken for this event");
                interactionEvent.addDebugInfo("snapshotPainter", "painter is already in process, Snapshot is not taken for this event");
                return ProcessingResult.Processed;
            } catch (InterruptedException ex) {
                // An interrupted wait leaves isLockAcquired false, so the finally block neither
                // resets per-run fields nor unlocks.
                getLogger().log('e', "could not acquire lock for painter", ex);
                interactionEvent.addDebugInfo("snapshotPainter", "could not acquire lock for painter, error = " + ex.getMessage());
                return ProcessingResult.Processed;
            }

            if (getLogger().isDebugEnabled()) {
                logScale(rootView.getWidth(), rootView.getHeight(), painterConfig.getScaleFactor());
            }
            final SnapshotResult snapshotResult;
            try {
                // Never null here, because the early containsKey check already returned for
                // unmapped triggers.
                final PainterCallback painterCallback = processors.get(event);
                snapshotResult =  painterCallback.drawView(interactionEvent, context, painterRequest);
                // rootViewIds was just filled by runSnapshot inside the callback, so this reports
                // the messages of this run.
                if (!CollectionUtils.isEmpty(rootViewIds)) {
                    interactionEvent.addDebugInfo("root_views",rootViewIds.toString());
                }
            } catch (MaskingException e) {
                getLogger().log('e', "Snapshot was aborted, this event won't have a snapshot", e);
                return ProcessingResult.Processed;
            } catch (UiThreadException e) {
                getLogger().log('e', "Failed to run action on UI thread, this event won't have a snapshot", e);
                return ProcessingResult.Processed;
            } catch (Exception e) {
                // discard event
                getLogger().log('e', "Failed taking snapshot", e);
                // Any other exception discards the event and recycles the whole pool; the finally
                // block still sets draw info and releases this request.
                getLogger().log('i', "Recycling painter object");
                this.painterPool.recycle();
                return ProcessingResult.Discard;
            }
            if (snapshotResult == SnapshotResult.Failure) {
                getLogger().log('w', "Failed to take a snapshot !!");
                return ProcessingResult.Discard;
            }
            if (snapshotResult == SnapshotResult.BitmapNotTaken) {
                getLogger().log('d', "Snapshot should not be taken for this event");
                return ProcessingResult.Processed;
            }
            // Compression is bracketed by begin and end calls on the event around storing the
            // compressed painter output.
            interactionEvent.beginSnapshot();
            interactionEvent.setSnapshot(painterRequest.compress(painterConfig.getCompression()));
            interactionEvent.endSnapshot();
            // cpuProcessTime is the UI-thread duration measured by the SnapshotTask; exceeding the
            // monitor's threshold only logs, with the hierarchy for diagnosis.
            if (cpuProcessTime > this.cpuMonitor.getCpuThreshold()) {
                getLogger().log('s',
                               "cpu process time for event %s took %d which exceed threshold of %d. Screen Hierarchy: %s. maskOnUiThread: %b",
                               interactionEvent.getDescription(),
                               cpuProcessTime,
                               this.cpuMonitor.getCpuThreshold(),
                               appState.getScreenHierarchy(),
                            this.drawnOnUiThread);
            }

        } finally {
            // Without the lock, cpuProcessTime belongs to another event's run, so 0 is recorded
            // instead.
            interactionEvent.setCpuProcessTime(isLockAcquired ? cpuProcessTime : 0L);
            // The request is released on every path once obtained; if reading draw info or
            // releasing throws, the pool is recycled instead.
            if (painterRequest != null) {
                try {
                    interactionEvent.setDrawInfo(painterRequest.getDrawInfo());
                    painterRequest.release();
                } catch (Exception ex) {
                    getLogger().log('e', "Exception when trying to recycle painter object", ex);
                    getLogger().log('i', "Recycling painter object");
                    this.painterPool.recycle();
                }
            }
            // Any event leaving without a stored bitmap still gets masked views and visible rects,
            // including early returns from inside the try.
            if(!interactionEvent.isBitmapStored()) {
                addMaskedViewsTo(interactionEvent);
                applyMaskRects(interactionEvent);
            }
            // The per-run fields are reset so that the next event starts clean, even when
            // returning early from inside the try. Only the lock holder resets them: without the
            // lock they belong to the snapshot in progress.
            if (isLockAcquired) {
                // Clears the event context and per-run fields before unlocking, so the next lock
                // holder starts from defaults.
                context.clear();
                cpuProcessTime = 0L;
                drawnOnUiThread = false;
                rootViewIds = null;
                painterLock.unlock();
            }
        }
        return ProcessingResult.Processed;
    }

    @Exposed
    public long getCpuProcessTime() {
        return cpuProcessTime;
    }

    /**
     * With the throttle active, e.g. 20 ms instead of 500 ms is spent waiting for a busy painter.
     */
    public final int getLockTimeout() {
        return throttle.isActive() ? FAST_LOCK_TIMEOUT_MS : SLOW_LOCK_TIMEOUT_MS;
    }

    /**
     * Asterisk masking needs both the descriptor's masking mode to equal 3 and the configured
     * asteriskMasking flag.
     */
    public boolean shouldMaskWithAsterisks(final ViewDescriptor windowDescriptor) {
        return windowDescriptor.getMaskingMode() == 3 && asteriskMasking;
    }

    /**
     * Hands the shared list to the event while holding its monitor, and only when the descriptor
     * asks for masked views to be reported.
     */
    public final void addMaskedViewsTo(final InteractionEvent interactionEvent) {
        if(interactionEvent.getViewDescriptor().shouldReportMaskedViews()) {
            synchronized (maskedViews) {
                interactionEvent.setMaskedViews(maskedViews);
            }
        }
    }

    /**
     * Replaces the shared list's contents atomically under its monitor; a null or empty argument
     * leaves it empty.
     */
    public final void setMaskedViews(final Collection<MaskedView> maskedViews) {
        synchronized (this.maskedViews) {
            this.maskedViews.clear();
            if(!CollectionUtils.isEmpty(maskedViews)) {
                this.maskedViews.addAll(maskedViews);
            }
        }
    }

    /**
     * Asterisk masking forces level 1, which makes maskRects use MASKED_RECT_FILTER; otherwise the
     * descriptor's level decides, with 0 meaning VISIBLE_RECT_FILTER.
     */
    public final int resolveMaskLevel(final ViewDescriptor viewDescriptor) {
        if(shouldMaskWithAsterisks(viewDescriptor)) {
            return 1;
        }
        return viewDescriptor.getMaskLevel();
    }

    /**
     * Chooses the ViewHost that plugin view data builds its mask views from: the screen drawer for
     * hardware masking, the plugin manager otherwise.
     */
    public final ViewHost selectDrawer(final boolean hardwareAccelerated) {
        if (hardwareAccelerated) {
            return screenDrawer;
        }
        return pluginManager;
    }

    /**
     * Recomputes masked views for the current top view element and stores their mode-0 bounds as
     * the event's visible rects; used on paths where no bitmap was stored.
     */
    public final void applyMaskRects(final InteractionEvent interactionEvent) {
        final Collection<MaskedViewInfo> maskedViewInfos =
                viewMasker.collectMaskedViews(interactionEvent.getViewDescriptor(),
                             appState.getTopViewElement().getView(),
                             appState.isTopElementFloating(),
                             appState.getTopViewElement().hashCode());
        final Collection<Rect> maskedRects = CollectionUtils.map(maskedViewInfos, VISIBLE_RECT_FILTER);
        interactionEvent.setVisibleRects(maskedRects);
    }

    /**
     * Shrinks the stored window by the time since the last accepted snapshot, floored at
     * minDelayMs, and keeps the result. Example with minDelayMs 700: stored 2000 and 500 ms
     * elapsed gives 1500; a later check at 1000 ms elapsed gives max(700, 500) = 700.
     */
    public final float computeAnimationDuration(final long startSnapshotDiff) {
        final long diff = animationDuration - startSnapshotDiff;
        final long prevAnimationDuration = animationDuration;
        animationDuration = Math.max(((long) minDelayMs), diff);
        getLogger().log('d', "previous animation Duration: %s ms, after calc animation duration remaining: %s",
                     prevAnimationDuration, animationDuration);
        return animationDuration;
    }

    /**
     * Returns null when the context has no animation duration and the task was not skipped;
     * runSnapshot passes the result straight to debug info and the log.
     */
    public final String abortReason(final SnapshotTask runnable,
                               final EventContext context) {
        if(context.getAnimationDuration() > 0L) {
            return "Snapshot aborted due to direct animation on Segment with duration of: " + context.getAnimationDuration();
        } else if(runnable.isSkipped()) {
            return "Snapshot aborted due to missing Segment in transition";
        }
        return null;
    }

    /**
     * Level 0 keeps bounds of unencrypted or textless views; any other level keeps only textless
     * views' bounds.
     */
    public final Collection<Rect> maskRects(final int maskLevel, final Collection<MaskedViewInfo> maskedViewInfos) {
        return CollectionUtils.map(maskedViewInfos, maskLevel==0?VISIBLE_RECT_FILTER:MASKED_RECT_FILTER);
    }

    /**
     * Keys are ViewUtils.hashCode of each view's text characters; views with empty text are
     * skipped, and two views with the same text leave the later one's flags.
     */
    public final Map<Integer, VisibilityFlags> buildVisibilityFlags(final Collection<MaskedViewInfo> unMaskViews) {
        final Map<Integer, VisibilityFlags> visibilityFlagsMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(unMaskViews)) {
            getLogger().log('d', "received array of unMaskViews size: %s", unMaskViews.size());
            for (MaskedViewInfo maskedViewInfo : unMaskViews) {
                if (!TextUtils.isEmpty(maskedViewInfo.getText())) {
                    visibilityFlagsMap.put(com.soltefen.mobile.view.ViewUtils.hashCode(maskedViewInfo.getText().toCharArray()), maskedViewInfo.getFlags());
                }
            }
        }
        return visibilityFlagsMap;
    }

    /**
     * A null maskRect becomes 0 by 0 dimensions; note that the painter receives height before
     * width.
     */
    public final void applyMask(final InteractionEvent interactionEvent,
                           final PainterPool.PainterRequest painter,
                           final int maskLevel,
                           final Collection<MaskedViewInfo> maskedViewInfos,
                           final boolean hardwareAccelerated,
                           final Rect maskRect) {
        final Collection<Rect> rects = maskRects(maskLevel, maskedViewInfos);
        final int rectWidth = maskRect!=null? maskRect.width():0;
        final int rectHeight = maskRect!=null? maskRect.height():0;
        painter.mask(rects, hardwareAccelerated, rectHeight, rectWidth);
    }

    /**
     * Collects maskable views under the plugin's view, searching children when the plugin data
     * asks, and masks them within the plugin's mask rect.
     */
    public final void applyPluginMaskView(final InteractionEvent interactionEvent,
                                     final PluginMaskView pluginMaskData,
                                     final PainterPool.PainterRequest painter,
                                     final boolean hardwareAccelerated,
                                     final int maskLevel) {
        final View view = pluginMaskData.getView();
        final boolean searchChildren = pluginMaskData.shouldSearchChildren();
        final Rect maskRect = pluginMaskData.getMaskRect();
        final Collection<MaskedViewInfo> maskedViewInfos =
                viewMasker.collectPluginViews(interactionEvent.getViewDescriptor(),
                             view,
                             searchChildren);
        applyMask(interactionEvent,
                  painter,
                  maskLevel,
                  maskedViewInfos,
                  hardwareAccelerated,
                  maskRect);
    }

    /**
     * Returns true when there is no plugin data, since nothing needs masking. Returns false when
     * plugin data yields no mask views; runSnapshot then invalidates the snapshot.
     */
    public final boolean applyPluginViewData(final InteractionEvent interactionEvent,
                                        final PainterPool.PainterRequest painter,
                                        final PluginViewData pluginViewData,
                                        final boolean hardwareMask) {
        if (pluginViewData == null) {
            return true;
        }
        final int maskLevel = resolveMaskLevel(interactionEvent.getViewDescriptor());
        final Collection<PluginMaskView> pluginMaskDataCollection =
                pluginViewData.getMaskViews(selectDrawer(hardwareMask));
        if (CollectionUtils.isEmpty(pluginMaskDataCollection)) {
            getLogger().log('e', "Applying masking of PluginNativeView failed," +
                    " masking view data returned as NULL or EMPTY");
            return false;
        }
        for (final PluginMaskView pluginMaskData : pluginMaskDataCollection) {
            applyPluginMaskView(interactionEvent,
                                pluginMaskData,
                                painter,
                                hardwareMask,
                                maskLevel);
        }
        return true;
    }

    /**
     * Reads every setting with its default; the delay is given in seconds, so 1.5 becomes
     * minDelayMs 1500, and snapshotMode is matched against the enum names ignoring case.
     */
    @Override
    public void configure(ConfigBundle bundle) {
        pixelCopy = bundle.getValue(PIXEL_COPY_CONFIG_KEY, DEFAULT_PIXEL_COPY);
        minDelayMs = bundle.getValue("minimumSecondsDelayBetweenSnapshot", DEFAULT_MIN_DELAY_SECONDS) * 1000;
        takeSnapshot = bundle.getValue("takeSnapshot", true);
        flutterRendering = bundle.getValue("enableFlutterRendering", true);
        maskOnUiThread = bundle.getValue("maskOnUIThread", true);
        asteriskMasking = bundle.getValue("asterisksOnTextualMaskingMode", false);
        snapshotMode = EnumUtils.valueOfIgnoreCase(SnapshotMode.class,
                                                   bundle.getValue("snapshotMode", SnapshotMode.All.name()));
    }

    /**
     * Uses integer division, so 1080 by 2340 at scale 2 logs 540 by 1170; a scale factor of 0
     * would throw ArithmeticException. Called only when debug logging is on.
     */
    public final void logScale(final int screenWidth, final int screenHeight,
                          final int scaleFactor) {
        getLogger().log('d', "Scale factor %d", scaleFactor);
        getLogger().log('d', "Current Screen size (width : %d, height : %d)", screenWidth, screenHeight);
        getLogger().log('d', "after scale factor Height : %d, Width : %d", screenHeight / scaleFactor,
                screenWidth / scaleFactor);
    }

    /**
     * Elements of this type are not drawn while Flutter rendering is disabled, though
     * SnapshotTask.run still sets their text or visibility flags first.
     */
    public boolean isActivityPlugin(ViewElement viewElement) {
        return "F-Plugin_Activity".equals(viewElement.getType()) && !flutterRendering;
    }

    /**
     * Only Touch and Web are throttled. Example: stored window 0, minDelayMs 700, 300 ms since the
     * last snapshot gives a 700 ms window, so it is rejected without moving lastSnapshotTime.
     * Other triggers just return takeSnapshot.
     */
    public final boolean shouldSnapshot(final TriggerMethod event) {
        if(takeSnapshot && (TriggerMethod.Touch == event || TriggerMethod.Web == event)) {
            final long currentTimeMillis = System.currentTimeMillis();
            final long startSnapshotDiff = currentTimeMillis - lastSnapshotTime;
            final float animationDuration = computeAnimationDuration(startSnapshotDiff);
            if(startSnapshotDiff < animationDuration) {
                getLogger().log('d', "Snapshot should not be taken as the last 1 occurred less then %f milliseconds ago ",
                             animationDuration);
                return false;
            }
            lastSnapshotTime = currentTimeMillis;
        }
        return takeSnapshot;
    }

    /**
     * Runs the SnapshotTask on the UI thread with a 10 s timeout, then applies the remaining masks
     * here and publishes the task's results into shared and per-run fields. Returns whether the
     * task ended finished.
     */
    public final boolean runSnapshot(final PainterPool.PainterRequest painter,
                                final EventContext context,
                                final InteractionEvent interactionEvent) throws MaskingException {
        final SnapshotTask runnable = new SnapshotTask(painter, context,
                interactionEvent);
        uiThreadRunner.runOnUiThread(runnable, ACTION_TIMEOUT_MS);
        // A skipped run copies the segment's animation duration into the throttle window, so the
        // next Touch or Web event waits for it via computeAnimationDuration.
        if (runnable.skipped) {
            final String reason = abortReason(runnable, context);
            interactionEvent.addDebugInfo("SnapshotEvent", reason);
            getLogger().log('e', reason);
            animationDuration = runnable.segment.getAnimationDuration();
            return false;
        }
        // With a float window the task already masked everything on the UI thread, so only plugin
        // data and masked view reporting remain here.
        boolean hasFloatWindow = runnable.hasFloatWindow;
        final PluginViewData pluginViewData = runnable.hasPluginData() ? runnable.getPluginData()
                : null;
        if (pluginViewData != null)
            interactionEvent.setPluginViewData(pluginViewData);
        if (!hasFloatWindow) {
            // Hardware masking counts as done only if the task drew hardware-accelerated or
            // pixel-copy views and the plugin data is hardware-maskable.
            boolean hardwareMaskUsed = runnable.usedHardwareMask && pluginViewData != null && pluginViewData.isHardwareMaskable();
            final boolean result = applyPluginViewData(interactionEvent,
                                                       painter,
                                                       pluginViewData,
                                                       hardwareMaskUsed);
            // A plugin masking failure invalidates the snapshot but does not stop the remaining
            // masking and reporting.
            if (!result)
                interactionEvent.invalidateSnapshot();
            // mask on the painter unless the hardware mask was used, or when pixel copy is on
            if(!hardwareMaskUsed || this.pixelCopy) {
                // Software masking of every collected view, with no bounding rect, so the painter
                // receives 0 by 0 dimensions.
                applyMask(interactionEvent,
                          painter,
                          resolveMaskLevel(interactionEvent.getViewDescriptor()),
                          runnable.maskViews,
                          false,
                          null);
            }
        }
        // Converts the task's MaskedViewInfo set to MaskedView through viewExtractor; the same
        // collection goes to the shared list and to the event.
        final Collection<MaskedView> maskedViews = CollectionUtils.map(runnable.maskViews, viewExtractor);
        setMaskedViews(maskedViews);
        interactionEvent.setMaskedViews(maskedViews);
        // These fields are read back and reset by processEvent while it still holds painterLock.
        cpuProcessTime = runnable.durationMs;
        drawnOnUiThread = runnable.hasFloatWindow;
        rootViewIds = runnable.messages;
        // False after a timeout or a failed asynchronous draw, since both set finished to false
        // after run has set it true.
        return runnable.finished;
    }

    /**
     * Maps a MaskedViewInfo to its bounds or to null according to mode; the two shared instances
     * cover modes 0 and 1.
     */
    public static class MaskRectFilter implements Action<MaskedViewInfo, Rect> {

        public final int mode;

        public MaskRectFilter(final int mode) {
            this.mode = mode;
        }

        @Override
        public Rect apply(MaskedViewInfo maskedViewInfo) {
            // Empty text always keeps the bounds; in mode 0, views whose flags do not require
            // encryption also keep them.
            if((mode == 0 && !maskedViewInfo.getFlags().shouldEncrypt()) ||
                TextUtils.isEmpty(maskedViewInfo.getText())) {
                return maskedViewInfo.getBounds();
            }
            return null;
        }
    }

    /**
     * Pulls the MaskedView out of each MaskedViewInfo for reporting.
     */
    public final Action<MaskedViewInfo, MaskedView> viewExtractor = new Action<MaskedViewInfo, MaskedView>() {
        @Override
        public MaskedView apply(MaskedViewInfo maskedViewInfo) {
            return maskedViewInfo.getMask();
        }
    };

    /**
     * Work run on the UI thread for one snapshot. Draw callbacks may update it afterwards, and
     * runSnapshot reads its fields once runOnUiThread returns.
     */
    public class SnapshotTask implements TaskListener {
        public final PainterPool.PainterRequest painter;
        public final EventContext segment;
        public final InteractionEvent event;
        /**
         * Set true at the end of run, but drawAsync callbacks and onTimeout overwrite it with
         * their own outcome.
         */
        public volatile boolean finished = false;
        public volatile long durationMs = 0L;
        public boolean hasFloatWindow;
        /**
         * A HashSet, so MaskedViewInfo entries equal under their equals collapse into one.
         */
        public final Collection<MaskedViewInfo> maskViews;
        public boolean usedHardwareMask = false;
        public boolean skipped;
        /**
         * Human-readable status lines for each drawn, skipped or failed element; published as
         * rootViewIds.
         */
        public final Collection<String> messages = new ArrayList<>();
        public PluginViewData pluginData;
        public int maskLevel;

        public SnapshotTask(final PainterPool.PainterRequest painter, final EventContext segment,
                            final InteractionEvent event) {
            this.painter = painter;
            this.segment = segment;
            this.event = event;
            maskViews = new HashSet<>();
            pluginData = null;
        }

        public boolean isSkipped() {
            return skipped;
        }

        public boolean isDone() {
            return finished;
        }

        @Exposed
        public boolean hasFloatWindowFlag() {
            return hasFloatWindow;
        }

        public long getCpuTime() {
            return segment.getAnimationDuration();
        }

        /**
         * Creates the plugin data lazily; hasPluginData never creates it, so runSnapshot gets null
         * when nothing was recorded.
         */
        public PluginViewData getPluginData() {
            if (pluginData == null) {
                pluginData = new PluginViewData();
            }
            return pluginData;
        }

        public long getDuration() {
            return durationMs;
        }


        public boolean usedHardwareMaskFlag() {
            return usedHardwareMask;
        }

        public boolean hasPluginData() {
            return pluginData != null && !pluginData.isEmpty();
        }

        /**
         * Computes the float-window flag once for the whole tree, then for each visible element
         * sets flags, draws it and records its masks. Completion is signalled here only if no
         * element took a callback draw path.
         */
        @Override
        public void run(final DrawCompletion drawCompletion) {
            final long start = System.currentTimeMillis();
            final long afterOnlyMask = System.currentTimeMillis() - start;
            Collection<ViewElement> tree;
            try {
                tree = appState.getViewElements();
                maskLevel = resolveMaskLevel(event.getViewDescriptor());
                // Decided before the loop, so every element in this run uses the same masking
                // path, either on the UI thread or later in runSnapshot.
                hasFloatWindow = containsFloatWindow(tree);

                for (final ViewElement view : tree) {
                    final String summery = describe(view);
                    // Invisible elements are neither flagged nor drawn, only noted in messages.
                    if(!view.isVisible()) {
                        messages.add("Did not draw "+ summery);
                        getLogger().log('s', "ViewElement not visible %s", summery);
                        continue;
                    }
                    // Text or visibility flags are built from this element's views and given to
                    // the painter before the element is drawn.
                    if(shouldMaskWithAsterisks(event.getViewDescriptor())) {
                        final Collection<MaskedViewInfo> unMaskViews = viewMasker.collectTextualViews(event.getViewDescriptor(),
                                                                                    view.getView(),
                                                                                    view.isFloatWindow());
                        final Map<Integer, VisibilityFlags> visibilityFlagsMap = buildVisibilityFlags(unMaskViews);
                        painter.setTextualFlags(visibilityFlagsMap);
                    } else if(event.getViewDescriptor().shouldReportMaskedViews()) {
                        final Collection<MaskedViewInfo> unMaskViews = viewMasker.collectUnmaskedViews(event.getViewDescriptor(),
                                                                                    view.getView(),
                                                                                    view.isFloatWindow());
                        final Map<Integer, VisibilityFlags> visibilityFlagsMap = buildVisibilityFlags(unMaskViews);
                        painter.setVisibilityFlags(visibilityFlagsMap);
                    }
                    // Skipped after flags are set, so these elements get no draw and no masks.
                    if (isActivityPlugin(view)) {
                        continue;
                    }
                    // Accelerated views draw asynchronously; usedHardwareMask stops the finally
                    // block from completing drawCompletion, since the draw callback does it.
                    if (view.isHardwareAccelerated()) {
                        usedHardwareMask = true;
                        drawAsync(event, view, maskLevel, drawCompletion);
                    } else {
                        // The pixel copy path needs no float window anywhere in the tree; its
                        // callback records masks and completes drawCompletion.
                        if(pixelCopy && !hasFloatWindow && !view.isFloatWindow()) {
                            usedHardwareMask = true;
                            view.draw(painter, executorHelper, new DrawCallback<ScreenDrawer.DrawResult2>() {
                                @Override
                                public void onDrawn(ScreenDrawer.DrawResult2 drawResult, boolean finished, Exception e) {
                                    if(!finished) {
                                        messages.add("Failed to draw HardwareAccelerated :" + summery);
                                        event.addDebugInfo("Drawing" + summery + " HardwareAccelerated View Failed!", "error: " + e + " " + (e != null ? e.getMessage() : " "));
                                        event.invalidateSnapshot();
                                    } else {
                                        recordDrawn(view, summery);
                                    }
                                    if(drawCompletion!=null) {
                                        drawCompletion.complete();
                                    }
                                }
                            });
                        } else {
                            // Software draw is synchronous, so masks are recorded immediately
                            // after it.
                            view.draw(painter,
                                   executorHelper);
                            recordDrawn(view, summery);
                        }
                    }
                    // Set by addViewMasks when the segment is missing; the loop stops, and
                    // runSnapshot treats the run as skipped.
                    if (skipped) {
                        break;
                    }
                }
                finished = true;
                durationMs = System.currentTimeMillis() - start;
            } finally {
                // When any element used a callback path, completion is left to those callbacks.
                if(!usedHardwareMask) {
                    if (drawCompletion != null)
                        drawCompletion.complete();
                }
                getLogger().log('d', "total run on UI thread %d mls, only mask %d mls", durationMs, afterOnlyMask);
            }
        }

        /**
         * Falls back to a fixed description built from the element type if the element's toString
         * throws, so one bad element cannot abort the loop.
         */
        public final String describe(final ViewElement source) {
            try {
                return source.toString();
            } catch(Exception e) {
                getLogger().log('e',"Exception when trying to run toString on drawable view element of type %s", source.getType());
                return String.format("toString Drawable view element of type %s",source.getType());
            }
        }

        /**
         * Returns true at the first visible float window; always false when masking on the UI
         * thread is disabled by configuration.
         */
        public final boolean containsFloatWindow(final Collection<ViewElement> tree) {
            if (!maskOnUiThread) {
                return false;
            }
            for (final ViewElement viewElement : tree) {
                if (viewElement.isVisible() && viewElement.isFloatWindow()) {
                    getLogger().log('i', "About to mask on UI thread as window hierarchy contains at least 1 float window. hierarchy depth: %d. float window %s", tree.size(), viewElement);
                    return true;
                }
            }
            return false;
        }

        /**
         * Invalidates the snapshot and sets finished to false, which makes runSnapshot report no
         * bitmap.
         */
        @Override
        public void onTimeout() {
            event.addDebugInfo("F-Plugin_NewSnapshotProcessor_2", "timeout!!");
            event.invalidateSnapshot();
            setFinished(false);
        }

        /**
         * Plugin masks are handled only when the plugin manager is enabled and the element has
         * plugin views; view masks and the success message follow in both cases.
         */
        public final void recordDrawn(final ViewElement view, final String summery) {
            final View v = view.getView();
            if(pluginManager.isEnabled() && !CollectionUtils.isEmpty(view.getPluginViews())) {
                addDrawnMask(event, view, painter, maskLevel);
            }
            addViewMasks(event, v, view, maskLevel);
            messages.add("Successfully draw "+summery);
        }
        /**
         * With a float window, the plugin mask is applied at once in software mode; otherwise the
         * element is queued in plugin data for runSnapshot to mask.
         */
        public final void addDrawnMask(@Nullable2 final InteractionEvent event,
                                  @Nullable2 final ViewElement viewElement,
                                  @Nullable2 final PainterPool.PainterRequest painter,
                                  final int maskLevel) {
            final PluginViewData pluginViewData = getPluginData();
            if(hasFloatWindow) {
                //directDraw
                final PluginMaskView pluginMaskData = pluginViewData.createDirectMaskView(viewElement, pluginManager);
                applyPluginMaskView(event,
                                    pluginMaskData,
                                    painter,
                                    false,
                                    maskLevel);
            } else {
                // async
                pluginViewData.addElement(viewElement, pluginManager);
            }
        }

        /**
         * Masks are collected before the segment check; a missing segment marks the run skipped
         * and discards them. Only the top element sets the event's visible rects.
         */
        public final void addViewMasks(final InteractionEvent event, final View v,
                                  final ViewElement viewElement, final int maskLevel) {
            final Collection<MaskedViewInfo> tmpCollection = viewMasker.collectMaskedViews(event.getViewDescriptor(),
                                                                          v,
                                                                          viewElement.isFloatWindow(),
                                                                          viewElement.hashCode());
            if(segment.isSegmentMissing()) {
                skipped = true;
                return;
            }
            if (appState.getTopViewElement() == viewElement) {
                final Collection<Rect> visibleRects =
                        CollectionUtils.map(tmpCollection, VISIBLE_RECT_FILTER);
                event.setVisibleRects(visibleRects);
            }
            // Masks are applied here only on the float-window path; otherwise runSnapshot masks
            // the accumulated maskViews after the run.
            if(hasFloatWindow) {
                applyMask(event,
                          painter,
                          maskLevel,
                          tmpCollection,
                          viewElement.getBounds() != null && viewElement.isHardwareAccelerated(),
                          viewElement.getBounds());
            }
            maskViews.addAll(tmpCollection);
        }

        /**
         * Draws through the executor with a callback that records success or failure, adds plugin
         * masks on success and signals drawCompletion.
         */
        public final void drawAsync(final InteractionEvent interactionEvent,
                               final ViewElement viewElement,
                               final int maskLevel,
                               final DrawCompletion drawCompletion) {
            viewElement.draw(painter,
                          executorHelper,
                          new DrawCallback<ScreenDrawer.DrawResult2>() {
                              @Override
                              public void onDrawn(final ScreenDrawer.DrawResult2 drawResult,
                                            final boolean finished,
                                            final Exception e) {
                                  setFinished(finished);
                                  final String summery = describe(viewElement);
                                  // Reads the field just set from the callback's result, so a
                                  // later success can overwrite an earlier failure's false.
                                  if(SnapshotTask.this.finished) {
                                      messages.add("Successfully AsyncDraw: " + summery);
                                      addPluginMask(interactionEvent, viewElement, drawResult, painter, maskLevel);
                                  } else {
                                      messages.add("Failed to AsyncDraw :"+summery);
                                      interactionEvent.invalidateSnapshot();
                                      interactionEvent.addDebugInfo("F-Plugin_NewSnapshotProcessor_1", "error: " + e + " " + (e != null ? e.getMessage() : " "));
                                  }
                                  if (drawCompletion != null)
                                      drawCompletion.complete();
                              }
                          });
        }

        /**
         * With a float window, a mask view is built from the draw result and applied immediately;
         * otherwise the draw result is stored for runSnapshot.
         */
        public final void addPluginMask(@Nullable2 final InteractionEvent event, @Nullable2 final ViewElement viewElement,
                                   @Nullable2 final ScreenDrawer.DrawResult2 drawResult,
                                   @Nullable2 final PainterPool.PainterRequest painter, final int maskLevel) {
            final PluginViewData pluginViewData = getPluginData();
            if(hasFloatWindow) {
                final PluginMaskView pluginMaskView = pluginViewData.createMaskView ( viewElement, drawResult, screenDrawer );
                // Hardware masking is used only for accelerated elements that have bounds.
                final boolean hardware = viewElement.getBounds() != null && viewElement.isHardwareAccelerated();
                applyPluginMaskView(event, pluginMaskView, painter, hardware, maskLevel);
            } else {
                pluginViewData.addDrawResult(viewElement, drawResult);
            }
        }

        /**
         * Written from the UI-thread run, draw callbacks and onTimeout; the field is volatile so
         * runSnapshot sees the latest value.
         */
        public final void setFinished(boolean finished) {
            this.finished = finished;
        }
    }
}
