/*
 * Finds the view a touch gesture landed on by walking the view tree from the touched view with a
 * visitor chosen by gesture type, then attaches that view and its recorded details to the event.
 * processTouchEvent picks the start view and calls buildHitTest, which turns gesture coordinates
 * into a CoordinateHitTest for taps, long presses and zooms, or a ScrollableHitTest for swipes and
 * scrolls. ViewTreeWalker drives the visitor, and the visitor writes candidates into the shared
 * TargetRecorder, which consumeTarget reads and resets after each walk. If the found view is a
 * plugin container, a second walk from the plugin root view refines the result. A WebView result
 * gets its screen name refreshed and is discarded in hybrid mode when the masker reports it
 * sensitive, while applyConfig sets the pixel radius and textual search flag used by hit tests
 * built afterwards.
 */
package com.soltefen.mobile.interceptors;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltefen.mobile.HybridState;
import com.soltefen.mobile.traversal.ViewTreeWalker;
import com.soltefen.mobile.capture.MaskingConfig;
import com.soltefen.mobile.capture2.Nullable2;
import com.soltefen.mobile.gestures.GestureType2;
import com.soltefen.mobile.events.DiscardHandler;
import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.PluginMaskView;
import com.soltefen.mobile.events.PluginViewData;
import com.soltefen.mobile.events.trigger.TriggerMethod;
import com.soltefen.mobile.touch.GestureCoordinates;
import com.soltefen.mobile.exceptions.TouchProcessingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenNameTracker;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TouchEventProcessor extends EventInterceptor implements ConfigListener {

    /**
     * Key read by applyConfig into pixelRadius; until a config is applied the radius stays at the
     * 100 pixel default.
     */
    public static final String PIXEL_RADIUS_CONFIG_KEY = "pixelRadiusSettingConfig";
    public static final int DEFAULT_PIXEL_RADIUS = 100;
    
    /**
     * Key read by applyConfig into searchTextualEnabled, which defaults to false when the key is
     * absent.
     */
    public static final String SEARCH_TEXTUAL_CONFIG_KEY = "searchTextualValueOnClick";
    /**
     * findTextualView tests for a TextView before it checks this limit, so a TextView at depth 5
     * is still returned; only non-text views deeper than 4 end the search.
     */
    public static final int MAX_TEXTUAL_SEARCH_DEPTH = 4;

    /**
     * COORDINATE_VIEW_SET and SCROLLABLE_VIEW_SET name the hit test and go into the "event"
     * detail; the other constants name the rule that chose the view and go into the "viewSet"
     * detail.
     */
    public static final String COORDINATE_VIEW_SET = "coordinateView";
    public static final String SCROLLABLE_VIEW_SET = "scrollableView";
    public static final String TAP_VIEW_SET = "tapViewSet";
    public static final String TEXTUAL_SIBLING_VIEW_SET = "setTextualSiblingView";
    public static final String CHILD_INTERSECTS_VIEW_SET = "childViewIntersects";
    public static final String WEB_VIEW_SET = "viewWebView";
    public static final String FUNCTIONAL_VIEW_SET = "viewFunctional";
    public static final String TAG_VIEW_SET = "viewTag";
    public static final String UNIQUE_VIEW_GROUP_SET = "uniqueViewGroup";
    public static final String NON_SCROLLABLE_VIEW_SET = "nonScrollableView";
    public static final String COMPOSE_VIEW_SET = "jetpackComposeView";
    public static final String GENERAL_PLUGIN_VIEW_SET = "generalPluginView";
    
    public static final Logger LOGGER = LogFactory.getLogger(TouchEventProcessor.class);
    public static final String CLASS_NAME = TouchEventProcessor.class.getSimpleName();

    /**
     * Lets ScrollableHitTest ask whether a view is exactly a given layout class, so subclasses of
     * those layouts are not treated as plain containers.
     */
    public interface ViewClassMatcher {
        boolean matches(View view, Class<? extends ViewGroup> viewGroupClass);
    }

    /**
     * Holds the latest candidate during a walk: each record overwrites the previous view and
     * details, so the last recorded view wins. depth counts the calls since the last consume, so a
     * clickable group followed by a TextView leaves depth at 2.
     */
    public static class TargetRecorder {
        public Map<String, Object> eventDetails;
        public View view;
        public int depth = 0;

        public boolean isEmpty() {
            return view == null;
        }

        public View getCurrentView() {
            return view;
        }

        /**
         * Returns the current pair and resets all state, so the next walk starts empty; the
         * returned view is null when nothing was recorded.
         */
        public Pair<View, Map<String, Object>> consumeTarget() {
            Pair<View, Map<String, Object>> p = new Pair<>(view, eventDetails);
            depth = 0;
            view = null;
            eventDetails = null;
            return p;
        }

        public int getDepth(){
            return depth;
        }
        
        /**
         * depth is incremented before the details are built, so the first record after a reset is
         * reported with depth 1.
         */
        public void record(String eventName, String viewSet, View view) {
            this.view = view;
            this.eventDetails = buildEventDetails(eventName, viewSet, ++depth, view);
        }

        /**
         * view must be non-null because its class name is read for the "viewClass" detail.
         */
        public final Map<String, Object> buildEventDetails(String event, String viewSet, int depth, View view) {
            Map<String, Object> details = new HashMap<>();
            details.put("event", event);
            details.put("viewSet", viewSet);
            details.put("depth", depth);
            details.put("viewClass", view.getClass().getSimpleName());
            return details;
        }
    }

    /**
     * Filled in the constructor from class names; CoordinateHitTest skips views whose exact class
     * is in this set without recording them.
     */
    public final Set<Class<?>> excludedViewClasses = new HashSet<>();
    /**
     * Shared by both hit tests and by every walk, so each walk must be followed by consumeTarget
     * or its result leaks into the next walk.
     */
    public final TargetRecorder targetRecorder = new TargetRecorder();
    public final CustomViewTagger viewTagger;
    public final ViewTreeWalker<View> viewTreeWalker;
    public final ScreenNameTracker screenTracker;
    public final MaskingConfig screenMetadataProvider;
    public final PluginManager pluginManager;
    public final DiscardHandler discardHandler;
    public final HybridState hybridState;

    /**
     * Copied into each CoordinateHitTest when it is built, so a config change affects only hit
     * tests created afterwards.
     */
    public int pixelRadius = DEFAULT_PIXEL_RADIUS;
    public boolean searchTextualEnabled;

    public ViewClassMatcher viewClassMatcher;

    /**
     * Services are fetched from the registry by id and cast, so the registry must return these
     * exact types. Class names that ReflectionUtils cannot resolve are skipped, and a null
     * collection leaves the exclusion set empty.
     */
    public TouchEventProcessor(ServiceRegistry serviceRegistry, HybridState hybridState, ViewTreeWalker<View> viewTreeWalker,
                               CustomViewTagger viewTagger, DiscardHandler discardHandler,
                               @Nullable2 Collection<String> excludedViewClasses) {
        this.hybridState = hybridState;
        this.viewTreeWalker = viewTreeWalker;
        this.viewTagger = viewTagger;
        screenTracker = (ScreenNameTracker) serviceRegistry.getService(28);
        screenMetadataProvider = (MaskingConfig) serviceRegistry.getService(7);
        pluginManager = (PluginManager) serviceRegistry.getService(29);
        this.discardHandler = discardHandler;
        // The default matcher compares exact classes, so a LinearLayout subclass does not match
        // LinearLayout.class. The field is public and mutable, so callers can replace it.
        viewClassMatcher = new ViewClassMatcher() {
            @Override
            public boolean matches(View view, Class<? extends ViewGroup> clazz){
                return clazz == view.getClass();
            }
        };
        if (excludedViewClasses != null)
        for (String clazz : excludedViewClasses) {
            Class<?> clz = ReflectionUtils.getClassByName(clazz);
            if (clz != null) {
                this.excludedViewClasses.add(clz);
            }
        }
    }

    /**
     * The choice of visitor follows the gesture type. Gestures other than the six listed give
     * null, which is then handed to the walker as is.
     */
    public final ViewTreeWalker.ViewHitTest<View> buildHitTest(InteractionEvent event, View targetView,
                                                               boolean processingPluginWebViewEvent) {
        GestureType2 gestureType = event.getGestureType();

        // Secondary coordinates are considered only on the second walk inside a plugin, and only
        // when the event is not already marked as inside a plugin.
        boolean usePluginComposeViewSet = processingPluginWebViewEvent && !event.isInsidePlugin();

        PointF startPoint = resolveTouchPoint(gestureType, event.getStartPoint(), usePluginComposeViewSet);
        PointF endPoint = resolveTouchPoint(gestureType, event.getEndPoint(), usePluginComposeViewSet);

        switch (gestureType) {
            case Tap:
            case ZoomIn:
            case LongPress:
            case ZoomOut:
                // Point gestures use only the start point, and the visitor measures leaf sizes
                // against the visible bounds of targetView.
                return new CoordinateHitTest(startPoint.x, startPoint.y, targetView, pixelRadius, searchTextualEnabled);
            case Swipe:
            case Scroll:
                // Swipes and scrolls need both points: the start selects the containing views and
                // the end is checked for non-scrollable leaves.
                return new ScrollableHitTest(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
            default:
                return null;
        }
    }

    @Override
    public Collection<Integer> getRequiredConfigIds() {
        return ConfigBundle.REQUIRED_CONFIG_IDS;
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Only Touch triggers are resolved; any other trigger returns Processed and leaves the event
     * unchanged. A missing view, or a plugin container whose root view cannot be resolved, raises
     * TouchProcessingException.
     */
    @Override
    public ProcessingResult processTouchEvent(TriggerMethod triggerMethod, InteractionEvent event, EventContext context) throws TouchProcessingException {
        if (TriggerMethod.Touch != triggerMethod) {
            getLogger().log('d', "Event does not have view skipping");
            return ProcessingResult.Processed;
        }

        View resolvedView = resolveTouchedView(event);
        ViewTreeWalker.ViewHitTest<View> hitTest = buildHitTest(event,resolvedView,false);
        viewTreeWalker.walk(resolvedView, hitTest);
        // Consuming here also resets the recorder before a possible plugin walk.
        Pair<View, Map<String, Object>> recorderResults = targetRecorder.consumeTarget();

        View foundView = recorderResults.first;
        if (foundView == null) {
            throw new TouchProcessingException(String.format("No view associated with last event: %s", event));
        }

        // The plugin walk starts from the plugin root view with secondary coordinates allowed, and
        // it reuses the same recorder.
        if (isPluginContainer(foundView)) {
            View resolvedPluginTarget = resolvePluginRootView(event,foundView);
            if (resolvedPluginTarget == null) {
                throw new TouchProcessingException(String.format("pluginSynthRootView of type C-Plugin returned as NULL with last event: %s", event));
            }
            ViewTreeWalker.ViewHitTest<View> pluginHitTest = buildHitTest(event, resolvedPluginTarget, true);
            viewTreeWalker.walk(resolvedPluginTarget, pluginHitTest);
            recorderResults = targetRecorder.consumeTarget();
            // If the plugin walk records nothing, the container found by the first walk is kept.
            // recorderResults still holds the empty pair, so its null details are what get added
            // below.
            foundView = recorderResults.first != null ? recorderResults.first : foundView;
        }
        final Logger logger = getLogger();
        if(logger.isDebugEnabled()) {
            logger.log('i', "User clicked on  %s", recorderResults.getClass().getSimpleName());
        }
        event.setView(foundView);
        event.addDetails(recorderResults.second);
        // Only CoordinateHitTest tracks a scrollable ancestor, so swipe and scroll events never
        // get a scrollable view reference from here.
        if (hitTest instanceof CoordinateHitTest) {
            event.setScrollableViewRef(((CoordinateHitTest) hitTest).scrollableViewRef);
        }
        
        // For WebViews the screen name state is rebuilt from the tracker, and the screen metadata
        // is refreshed whenever the name changes.
        if (foundView instanceof WebView) {
            ScreenNameTracker.ScreenNamesState screenNames = screenTracker.createState();
            if (!event.getScreenName().equals(screenNames)) {
              event.setScreenName(screenNames);
              event.setScreenMetadata(screenMetadataProvider.getMetadata(screenNames));
            }
            // Discard requires both hybrid mode and a sensitive masker verdict. The discard
            // handler is called before returning Discard, so the event is not processed further.
            if (hybridState.isHybridEnabled() && event.getMasker().evaluate(foundView, null, false).isSensitive()) {
                logger.log('d', "Discard event in hybrid mode for sensitive WebView event=%s triggerMethod=%s", event, triggerMethod);
                discardHandler.discard();
                return ProcessingResult.Discard;
            }
            logger.log('d', "View is unmasked, handling it from native side as well as hybrid");
            event.addDetail("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Recording hybrid webview as webview at screen %s is set as unmask",event.getScreenName()));
            if(hybridState.isHybridEnabled()){
                event.addDetail("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Hybrid replay enabled but webview at screen %s isn't tracked. currently tracked webview count is %d", event.getScreenName(), hybridState.trackedWebViewCount()));
            }
        }
        
        return ProcessingResult.Processed;
    }

    /**
     * Resolves the plugin root view for the given view. The recorded plugin mask view data is looked up first;
     * if it holds no root view, the plugin mask view is created on demand.
     *
     * @param event      the interaction event
     * @param targetView the view found for the event
     * @return the plugin root view, or null if none could be resolved
     */
    public final View resolvePluginRootView(InteractionEvent event, View targetView) {
        // The mask view data is looked up by the target view's hashCode, so the lookup depends on
        // the same view instance that was found by the walk.
        int target = targetView.hashCode();
        PluginViewData pluginViewData = event.getPluginViewData();
        PluginMaskView pluginMaskView = pluginViewData.getPluginMaskView(target);
        View pluginViewRootView = pluginMaskView != null ? pluginMaskView.getRootView() : null;
		// If no root view is recorded in the plugin mask view data, create the data on demand.
        if(pluginViewRootView == null) {
            PluginMaskView createdPluginMaskView = pluginViewData.findPluginMaskView(targetView,pluginManager, event.isInsidePlugin(), event.getTargetView());
            pluginViewRootView = createdPluginMaskView != null ? createdPluginMaskView.getRootView() : null;
        }
        return pluginViewRootView;
    }

    /**
     * Missing coordinates give (0, 0), so a hit test for such an event probes the top-left corner
     * of the screen.
     */
    public PointF resolveTouchPoint(GestureType2 gestureType, GestureCoordinates coordinates, boolean processingPluginWebViewEvent) {
        if (null == coordinates) {
            return new PointF(0.0f, 0.0f);
        }
        return shouldUseSecondaryPoint(gestureType, coordinates, processingPluginWebViewEvent)
                ? new PointF(coordinates.getSecondaryX(), coordinates.getSecondaryY())
                : new PointF(coordinates.getPrimaryX(), coordinates.getPrimaryY());
    }

    /**
     * The raw target view is returned unless the event is a plugin activity event and the plugin
     * data has an activity. In that case the view stored under the fixed key is used, and the raw
     * target is the fallback when none is stored.
     */
    public final View resolveTouchedView(InteractionEvent event) {
        View rawTargetView = event.getTargetView();
		// For a plugin activity event, prefer the recorded plugin activity view.
        PluginViewData pluginViewData = event.getPluginViewData();
        if (!event.isPluginActivityEvent() || !pluginViewData.hasPluginActivity()) {
            return rawTargetView;
        }
        View pluginActivityView = pluginViewData.getPluginActivityView("F-Plugin_Activity");
        return pluginActivityView != null ? pluginActivityView : rawTargetView;
    }

    /**
     * Performs the same walk-then-consume pair as processTouchEvent, so the recorder is reset on
     * return.
     */
    public final Pair<View, Map<String, Object>> recordAndGetTarget(View targetView, ViewTreeWalker.ViewHitTest<View> walker) {
        viewTreeWalker.walk(targetView, walker);
        return targetRecorder.consumeTarget();
    }

    /**
     * All three conditions must hold: plugin walk requested, a tap or long press, and secondary
     * coordinates present. Zoom gestures therefore always use the primary point.
     */
    public final boolean shouldUseSecondaryPoint(GestureType2 gestureType, GestureCoordinates coordinates, boolean processingPluginWebViewEvent) {
        return processingPluginWebViewEvent
                && ((gestureType == GestureType2.Tap) || gestureType == GestureType2.LongPress)
                && coordinates.isSecondaryAvailable();
    }
    
    /**
     * The enabled flag is checked first, so the container checker is never consulted while the
     * plugin manager is disabled.
     */
    public boolean isPluginContainer(View foundView) {
        return pluginManager.isEnabled() &&  pluginManager.containerChecker.isPluginContainerView(foundView);
    }

    /**
     * Checks type by class name through ReflectionUtils, so the class need not be on the
     * compile-time classpath.
     */
    public final boolean isInstanceOf(String className, View view) {
        return ReflectionUtils.getInstance().instanceOf(className, view);
    }

    /**
     * Visitor for swipes and scrolls. It records a WebView and stops, records groups that are not
     * plain layouts and keeps going, and otherwise records a leaf only when it holds both points
     * and nothing was recorded yet.
     */
    public class ScrollableHitTest extends ViewTreeWalker.ViewVisitor<View> {

        public final float startX;
        public final float startY;
        public final float endX;
        public final float endY;

        public ScrollableHitTest(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        @Override
        public ViewTreeWalker.VisitResult visitView(View view, int depth) {
            // A null view ends the whole walk.
            if (view == null) {
                return ViewTreeWalker.VisitResult.Stop;
            }
            // An invisible view's subtree is skipped entirely.
            if (!ViewUtils.isVisible(view)) {
                return ViewTreeWalker.VisitResult.IgnoreChildren;
            }
            final Rect intersectionRect = ViewUtils.getVisibleBounds(view);
            // The float coordinates are truncated by the int cast, so a start x of 10.9 is tested
            // as 10.
            if (intersectionRect.contains((int) startX, (int) startY)) {
                // Capture an event if targetView is webView under(startX, StartY).
                if (view instanceof WebView) {
                    targetRecorder.record(SCROLLABLE_VIEW_SET, WEB_VIEW_SET, view);
                    return ViewTreeWalker.VisitResult.Stop;
                }
                // Capture an event if targetView is a uniqueView under(startX, startY).
                if ((view instanceof ViewGroup) && !viewClassMatcher.matches(view, FrameLayout.class)
                        && !viewClassMatcher.matches(view, LinearLayout.class)
                        && !viewClassMatcher.matches(view, RelativeLayout.class)
                        || ViewUtils.isCustomView(view)) {
                    targetRecorder.record(SCROLLABLE_VIEW_SET, UNIQUE_VIEW_GROUP_SET, view);
                    return ViewTreeWalker.VisitResult.Continue;
                }
                // Capture TargetView  if it's a non-scrollable view that's intersect the both (startX, startY) and (endX, endY) points.
                if (targetRecorder.isEmpty() && !(view instanceof ViewGroup)
                        && intersectionRect.contains((int) endX, (int) endY)) {
                    targetRecorder.record(SCROLLABLE_VIEW_SET, NON_SCROLLABLE_VIEW_SET, view);
                    return ViewTreeWalker.VisitResult.Continue;
                }
                return ViewTreeWalker.VisitResult.Continue;
            }
            // Views whose visible bounds miss the start point have their subtree skipped.
            return ViewTreeWalker.VisitResult.IgnoreChildren;
        }
    }

    /**
     * Visitor for point gestures. bounds holds the visible bounds of the view the walk started
     * from, and isSmallerThanBounds compares each leaf against half of it.
     */
    public class CoordinateHitTest extends ViewTreeWalker.ViewVisitor<View> {
        public final float touchX;
        public final float touchY;
        public final Rect bounds;
        public final int pixelRadius;
        public final boolean searchTextual;

        // First scrollable view group found under the touch point
        public WeakReference<View> scrollableViewRef;

        /**
         * The searchTextual and pixelRadius values are fixed when the hit test is built, so later
         * config changes do not reach a hit test already in use.
         */
        public CoordinateHitTest(float touchX, float touchY, View view, int pixelRadius, boolean searchTextual) {
            this.touchX = touchX;
            this.touchY = touchY;
            this.bounds = ViewUtils.getVisibleBounds(view);
            this.pixelRadius = pixelRadius;
            this.searchTextual = searchTextual;
        }

        @Override
        public ViewTreeWalker.VisitResult visitView(View view, int depth) {
            if (view == null) {
                return ViewTreeWalker.VisitResult.Stop;
            }
            // Exact-class match only, so subclasses of an excluded class are still examined. The
            // walk continues past the excluded view without recording it.
            if (excludedViewClasses.contains(view.getClass())) {
                return ViewTreeWalker.VisitResult.Continue;
            }
            final boolean isVisible = ViewUtils.isVisible(view);
            final Rect intersectionRect = ViewUtils.getVisibleBounds(view);

            if (isVisible && intersectionRect.contains((int) touchX, (int) touchY)) {
                // Only the first visited scrollable group is kept, held weakly so the reference
                // does not keep the view alive.
                if (scrollableViewRef == null && view instanceof ViewGroup && ViewUtils.isScrollable((ViewGroup) view)) {
                    scrollableViewRef = new WeakReference<View>(view);
                }

                // Priority 1. defined by coordinateHitTest: tag check
                if (viewTagger.hasTag(view)) {
                    targetRecorder.record(COORDINATE_VIEW_SET, TAG_VIEW_SET, view);
                    return ViewTreeWalker.VisitResult.Stop;
                } else if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (viewGroup instanceof WebView) {
                        targetRecorder.record(COORDINATE_VIEW_SET, WEB_VIEW_SET, viewGroup);
                        return ViewTreeWalker.VisitResult.Stop;
                    } else if (ViewUtils.isClickable(viewGroup)) {
                        // With textual search on, a clickable group is replaced by the first
                        // visible TextView found among its descendants.
                        if (searchTextual) {
                            // Priority 2.5: Textual Sibling View Fallback for Clickable Root
                            View siblingTextualValue = findTextualValue(viewGroup);
                            if (siblingTextualValue != null) {
                                // If textual value found, record it and continue walking
                                targetRecorder.record(COORDINATE_VIEW_SET, TEXTUAL_SIBLING_VIEW_SET, siblingTextualValue);
                                return ViewTreeWalker.VisitResult.Continue;
                            }
                        }
                        // Priority 3.: Fallback to Functional/Clickable Root
                        // Record the clickable view with FUNCTIONAL_VIEW_SET and keep walking.
                        targetRecorder.record(COORDINATE_VIEW_SET, FUNCTIONAL_VIEW_SET, view);
                        // A clickable plugin button ends the walk with itself recorded.
                        if (ViewUtils.isPluginButtonView(view)) {
                            return ViewTreeWalker.VisitResult.Stop; // a plugin button ends the walk
                        }
                        return ViewTreeWalker.VisitResult.Continue;
                    } else if (isPluginContainer(viewGroup)) {
                        targetRecorder.record(COORDINATE_VIEW_SET, COMPOSE_VIEW_SET, viewGroup);
                        return ViewTreeWalker.VisitResult.Continue;
                    } else {
                        // Plugin views are recorded but still fall through to the single-child
                        // check, which can replace them.
                        if (ViewUtils.isPluginViewInstance(viewGroup)) {
                            targetRecorder.record(COORDINATE_VIEW_SET, GENERAL_PLUGIN_VIEW_SET, view);
                        }
                        // Priority 3: No clickable root found yet. Look for View from the current Child.
                        // possible case: clickable child view might be within the coordinates in this specific View or within its child path.
                        if (viewGroup.getChildCount() > 0 && hasSingleNonGroupChild(viewGroup)) {
                            View childViewThatIntersects = getFirstChildIfIntersecting(viewGroup);
                            LOGGER.log('d', "current View: %s contain single none ViewGroup childView: %s attempting to fetch if intersects with the click coordinates"
                                    , ViewUtils.toString(view), ViewUtils.toString(childViewThatIntersects));
                            if (childViewThatIntersects != null) {
                                LOGGER.log('d', "childView: %s intersects with the click on the parent, applying to targetView and continue the iteration.", ViewUtils.toString(childViewThatIntersects));
                                targetRecorder.record(COORDINATE_VIEW_SET, CHILD_INTERSECTS_VIEW_SET, childViewThatIntersects);
                                return ViewTreeWalker.VisitResult.Continue;
                            }
                        }
                        // Keep walking the tree.
                       return ViewTreeWalker.VisitResult.Continue;
                    }
                } else {
                    // Once something is recorded, a leaf ends the walk unrecorded if it is not a
                    // TextView or if it exceeds half the root in both dimensions. Only a TextView
                    // that fails that size test in at least one dimension replaces the earlier
                    // choice.
                    if (!targetRecorder.isEmpty() && (isSmallerThanBounds(bounds, intersectionRect) || !(view instanceof TextView))) {
                        return ViewTreeWalker.VisitResult.Stop;
                    }

                    targetRecorder.record(COORDINATE_VIEW_SET, TAP_VIEW_SET, view);
                    // A leaf wider and taller than half the root keeps the walk going, while a
                    // smaller one ends it. Example: with a root of 1000x2000, a 600x1100 leaf
                    // gives 600 > 500 and 1100 > 1000, so the walk continues.
                    if (isSmallerThanBounds(bounds, intersectionRect)) {
                        return ViewTreeWalker.VisitResult.Continue;
                    }
                    return ViewTreeWalker.VisitResult.Stop;
                }
            }
            // Invisible views, or views that miss the touch point, have their subtree skipped.
            return ViewTreeWalker.VisitResult.IgnoreChildren;
        }

        /**
         * Wraps findTextualChild with logging; returns null when no visible TextView lies within
         * the depth limit.
         */
        public final View findTextualValue(ViewGroup viewGroup) {
            View siblingTextualValue = findTextualChild(viewGroup);
            if (siblingTextualValue != null) {
                getLogger().log('s', "Textual value found: %s", ViewUtils.toString(siblingTextualValue));
                return siblingTextualValue;
            }
            getLogger().log('s', "Textual value NOT found in view: %s", ViewUtils.toString(viewGroup));
            return null;
        }

        /**
         * Returns true when the view is both taller and wider than half the root. Example: with a
         * root 1080 wide, half is 540, so a 600-wide leaf passes the width check.
         */
        public final boolean isSmallerThanBounds(Rect bounds, Rect intersectionRect) {
            // Heights and widths are compared as visible spans. Integer
            // division halves the root span, so a root 101 pixels high gives 50.
            return (((bounds.bottom - bounds.top) / 2) < (intersectionRect.bottom - intersectionRect.top)) &&
                    (((bounds.right - bounds.left) / 2) < (intersectionRect.right - intersectionRect.left));
        }

        /**
         * Clamps the touch point into the view's visible rectangle to get the nearest point, so a
         * touch inside the rectangle has distance 0. Example: with left at 100, touchX at 40 and
         * touchY inside, dx is 60, and 3600 <= 10000 for radius 100 gives true.
         */
        public final boolean isWithinPixelRadius(View view) {
            Rect intersectionRect = ViewUtils.getVisibleBounds(view);
            float closestX = touchX;
            float closestY = touchY;

            // find the closest point within the rectangle's width to the point
            if (touchX < intersectionRect.left) {
                closestX = intersectionRect.left;
            } else if (touchX > intersectionRect.right) {
                closestX = intersectionRect.right;
            }

            // find the closest point in the rectangle's height to the point
            if (touchY < intersectionRect.top) {
                closestY = intersectionRect.top;
            } else if (touchY > intersectionRect.bottom) {
                closestY = intersectionRect.bottom;
            }

            // find the distance between the closest point within the rectangle and the touch point
            closestX = closestX - touchX;
            closestY = closestY - touchY;

            // compare the squared distance against the squared pixelRadius
            return (closestX * closestX + closestY * closestY) <= pixelRadius * pixelRadius;
        }

        /**
         * Only child 0 is tested, which is correct here because the caller has already checked
         * that the group has exactly one child.
         */
        public final View getFirstChildIfIntersecting(ViewGroup viewGroup) {
            View childItemView = viewGroup.getChildAt(0);
            if (ViewUtils.isVisible(childItemView) && isWithinPixelRadius(childItemView)) {
                return childItemView;
            }
            return null;
        }

        /**
         * Children are searched depth-first in index order, and the first TextView found wins.
         */
        public final View findTextualChild(ViewGroup viewGroup) {
            View textualValueView = null;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                textualValueView = findTextualView(childView, 0);
                if (textualValueView != null) {
                    break;
                }
            }
            return textualValueView;
        }

        /**
         * Visibility is checked first, so an invisible subtree is pruned even if it contains
         * TextViews. The TextView test runs before the depth limit, so the view at the limit is
         * still examined.
         */
        public final View findTextualView(View view, int depth) {
            if (!ViewUtils.isViewVisible(view)) {
                return null;
            }
            if (view instanceof TextView) {
                getLogger().log('d', "Textual View found on depth: %s", depth);
                return view;
            }
            // search depth limit to 4
            if (depth > MAX_TEXTUAL_SEARCH_DEPTH) {
                getLogger().log('d', "Searching for sibling Textual View reached max depth limit: %s on View: %s", depth, view);
                return null;
            }
            getLogger().log('d', "No textual sibling on depth: %s", depth);
            // Children are searched one level deeper; a non-group view that is not a TextView ends
            // its branch with null.
            final int _depth = depth + 1;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    View textualValueView = findTextualView(childView, _depth);
                    if (textualValueView != null) {
                        return textualValueView;
                    }
                }
            }
            LOGGER.log('d', "Current View on depth: %s Not a ViewGroup returning NULL", _depth);
            return null;
        }

        public final boolean isClickableView(View viewChild) {
            return ViewUtils.isClickable(viewChild);
        }

        /**
         * True only for exactly one child that is not itself a ViewGroup.
         */
        public final boolean hasSingleNonGroupChild(ViewGroup viewGroup) {
            return viewGroup.getChildCount() == 1 && !(viewGroup.getChildAt(0) instanceof ViewGroup);
        }
    }

    /**
     * Missing keys fall back to a 100 pixel radius and textual search off. The values apply only
     * to hit tests built after this call.
     */
    @Override
    public void applyConfig(ConfigBundle configBundle) {
        pixelRadius = configBundle.get(PIXEL_RADIUS_CONFIG_KEY, DEFAULT_PIXEL_RADIUS);
        searchTextualEnabled = configBundle.get(SEARCH_TEXTUAL_CONFIG_KEY, false);
    }
}
