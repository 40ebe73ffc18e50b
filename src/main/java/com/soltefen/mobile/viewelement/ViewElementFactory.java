/*
 * Wraps the things a screen drawer can capture (an activity window, a dialog, a popup or a plain
 * view) in ViewElement objects that feed themselves into a PainterPool painter request.
 * createViewElement inspects the target in a fixed order to pick the element class, and hands
 * window targets to createWindowElement, which chooses between a plain window element and the
 * Flutter window element. Elements hold their window or view only through a WeakReference, so
 * their accessors tolerate a collected referent. Window, popup and dialog elements fix their hash
 * at construction, while equality compares the live referents. The ScreenDrawer and PluginManager
 * taken from the service registry are passed into the elements that need them for drawing,
 * exclusion rectangles and plugin lookup.
 */
package com.soltefen.mobile.viewelement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.callback.DrawCallback;
import com.soltefen.mobile.element.ElementTypes;
import com.soltefen.mobile.element.ViewElement;
import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.capture2.Reflective;
import com.soltefen.mobile.interceptors.PainterPool;
import com.soltefen.mobile.interceptors.PluginManager;
import com.soltefen.mobile.interceptors.ScreenDrawer;
import com.soltefen.mobile.executor.ExecutorHelper;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.target.ViewTarget;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewelement.ViewElementTypes.ViewElementType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@SuppressLint("NewApi")
public class ViewElementFactory {

    public static final String FLUTTER_ACTIVITY_TYPE = "F-Plugin_Activity";
    public static final String C_PLUGIN_ACTIVITY_TYPE = "C-Plugin_Activity";
    public static final String C_PLUGIN_DIALOG_TYPE = "C-Plugin_Dialog";
    public static final String ACTIVITY_TYPE = "Activity";
    public static final String DIALOG_TYPE = "Dialog";
    public static final String POPUP_TYPE = "Popup";
    public static final String NULLABLE_TYPE = "NULLABLE";
    /**
     * Depth limit for the recursive search in resolveViewRef, used when a Flutter view has to be
     * found inside the content view.
     */
    public static final int MAX_SEARCH_DEPTH = 5;
    public final ScreenDrawer elementHelper;
    public final PluginManager pluginManager;

    /**
     * The registry results are cast directly, so a service of another type at either id fails here
     * with a ClassCastException rather than later.
     */
    public ViewElementFactory(ServiceRegistry serviceRegistry) {
        elementHelper = (ScreenDrawer) serviceRegistry.getService(32);
        pluginManager = (PluginManager) serviceRegistry.getService(29);
    }

    public final ViewElement createWindowElement(Window window, ViewTarget target) {
        Context context = window.getContext();
        // a supported context, target mode 1 or a known window id lead to a Flutter element
        if (context == null ||
                (!elementHelper.isContextSupported(context) && target.getMode() != 1 && target.getWindowId() == -1)) {
            // Reached when the window has no context, or when all three Flutter conditions fail,
            // for example an unsupported context with target mode 0 and window id -1.
            return new WindowViewElement(window, pluginManager);
        }
        // Passing a null view makes the Flutter element find its own view, either by window id or
        // by searching the content view. With window id -1, only the search is used.
        return new FlutterWindowViewElement(window, target.getWindowId(), (View) null, elementHelper);
    }

    /**
     * Creates the ViewElement matching the target, whether WindowViewElement, DialogViewElement or PopupViewElement
     *
     * @param target {@link ViewTarget}
     * @return instance of {@link ViewElement}, or null when the target is not supported.
     * @see FlutterWindowViewElement
     * @see DialogViewElement
     * @see WindowViewElement
     * @see PopupViewElement
     */
    public ViewElement createViewElement(ViewTarget target) {
        // The checks run in a fixed order: Window, PopupWindow, a view the ScreenDrawer supports,
        // Dialog, then any other supported target. A supported view therefore becomes a Flutter
        // element even if it would also pass the generic check, and an unmatched target yields
        // null.
        ViewElement result = null;
        if (target.getTarget() == null) {
            return null;
        } else if (target.getTarget() instanceof Window) {
            Window window = (Window) target.getTarget();
            result = createWindowElement(window, target);
        } else if (target.getTarget() instanceof PopupWindow) {
            PopupWindow popupWindow = (PopupWindow) target.getTarget();
            // The popup is represented by the top-most view group above its content view. When
            // none is found, the result stays null.
            View decorView = ViewUtils.getTopMostViewGroup(popupWindow.getContentView());
            if (decorView != null) {
                result = new PopupViewElement(decorView);
            }
        } else if (target.getTarget() instanceof View && elementHelper.isViewSupported((View) target.getTarget())) {
            View view = (View) target.getTarget();
            Window window = ViewUtils.getWindowFromView(view);
            // The Flutter element is tied to the window that hosts the view. The view is passed in
            // explicitly, so no lookup by id is needed.
            result = new FlutterWindowViewElement(window, target.getWindowId(), view, elementHelper);
        } else if (target.getTarget() instanceof Dialog) {
            Dialog dialog = (Dialog) target.getTarget();
            // A Dialog target is wrapped through its window, so the element's equality and hash
            // follow the dialog's window rather than the Dialog object.
            result = new DialogViewElement(dialog.getWindow(), pluginManager);
        } else if (ElementTypes.isSupportedTarget(target.getTarget())) {
            // for a view group target, the first child view is used as the root view
            if (target.getTarget() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) target.getTarget();
                // An empty view group yields no element, and the method returns null.
                if (viewGroup.getChildCount() > 0) {
                    View decorView = viewGroup.getChildAt(0);
                    if (decorView != null) {
                        result = new PopupViewElement(decorView);
                    }
                }
            } else if (target.getTarget() instanceof View) {
                result = new PopupViewElement((View) target.getTarget());
            }
        }
        return result;
    }

    /**
     * Placeholder element with no target. It draws nothing and reports no activity, views or root.
     * It answers false to every floating, window, child, root, plugin and attachment query, while
     * isVisible answers true.
     */
    public static class NullViewElement implements ViewElement {

        @Override
        public void setPluginView(View pluginView) {
        }

        @Override
        public void addPluginView(View pluginView) {

        }

        @Override
        public ViewElementType getElementType() {
            return ViewElementType.Unknown;
        }

        @Override
        public void drawElement(PainterPool.PainterRequest request, ExecutorHelper executorHelper) {
            return;
        }

        @Override
        public String getPluginType() {
            return NULLABLE_TYPE;
        }

        @Override
        public boolean isFloating() {
            return false;
        }

        @Override
        public boolean isWindowBased() {
            return false;
        }

        @Override
        public boolean isChildOf(ViewElement other) {
            return false;
        }

        @Override
        public View getFocusedView() {
            return null;
        }

        @Override
        public void drawElementWithCallback(PainterPool.PainterRequest request, ExecutorHelper executorHelper,
                                            DrawCallback<ScreenDrawer.DrawResult2> callback) {
            // The callback is told the draw did not succeed, so a caller using the callback path
            // still gets an answer.
            if (callback != null) {
                callback.onDrawn(null, false, null);
            }
        }

        @Override
        public List<View> getPluginViews() {
            return null;
        }

        @Override
        public Rect getVisibleBounds() {
            // getRootView is always null here, so this returns whatever ViewUtils gives for a null
            // view.
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public Collection<View> getAttachedViews() {
            return null;
        }

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public boolean hasRootView() {
            return false;
        }

        @Override
        public boolean hasPluginView() {
            return false;
        }

        @Override
        public View getRootView() {
            return null;
        }

        @Override
        public boolean isAttached() {
            return false;
        }

        @Override
        public Object getTarget() {
            return null;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String toString() {
            return "NullableViewElement";
        }
    }

    /**
     * Element for an activity window, possibly a floating one. It tracks two sets of weakly held
     * views. Plugin views registered through setPluginView switch the plugin type to the C-plugin
     * activity type. Attached views registered through addPluginView are filtered by
     * getAttachedViews down to those still attached to a window.
     */
    public static class WindowViewElement implements ViewElement {

        public static Handler handler;
        public final WeakReference<Window> windowRef;
        public final int windowHash;
        public final PluginManager pluginManager;
        public Collection<WeakReference<View>> pluginViews;
        public Collection<WeakReference<View>> attachedViews;

        /**
         * The no-argument constructor yields an element with a null window, hash -1 and no plugin
         * manager.
         */
        @Exposed
        public WindowViewElement() {
            this(null, null);
        }

        public WindowViewElement(Window window, PluginManager pluginManager) {
            windowRef = new WeakReference<>(window);
            // The hash is taken once here and kept after the window is collected, so the element
            // stays in the same hash bucket. A null window gives -1.
            windowHash = window != null ? window.hashCode() : -1;
            this.pluginManager = pluginManager;
            pluginViews = null;
            attachedViews = null;
        }

        @Override
        public void setPluginView(View pluginView) {
            if (pluginView == null) {
                return;
            }
            if (pluginViews == null) {
                pluginViews = new HashSet<>();
            }
            // WeakReference does not override equals, so the set compares references by identity.
            // Adding the same view twice stores two entries.
            pluginViews.add(new WeakReference<>(pluginView));
        }

        @Override
        public void addPluginView(View pluginView) {
            if (pluginView == null) {
                return;
            }
            if (attachedViews == null) {
                attachedViews = new HashSet<>();
            }
            // The same identity rule applies as in setPluginView: repeated adds of one view keep
            // separate entries.
            attachedViews.add(new WeakReference<>(pluginView));
        }

        @Override
        public ViewElementType getElementType() {
            // Example: a dialog-style window whose isFloating is true reports FloatingWindow. A
            // window whose reference has been cleared is not floating and reports Activity.
            if (isFloating()) {
                return ViewElementType.FloatingWindow;
            }
            return ViewElementType.Activity;
        }

        @Override
        public String getPluginType() {
            // Example: before any setPluginView call the type is "Activity". After one non-null
            // plugin view it is "C-Plugin_Activity", even if that view has since been collected,
            // because only the set of references is checked.
            return CollectionUtils.isEmpty(pluginViews) ? ACTIVITY_TYPE : C_PLUGIN_ACTIVITY_TYPE;
        }

        @Override
        public boolean isFloating() {
            Window window = windowRef.get();
            return window != null && window.isFloating();
        }

        @Override
        public boolean isWindowBased() {
            return false;
        }

        @Override
        public boolean isChildOf(ViewElement other) {
            return false;
        }

        @Override
        public View getFocusedView() {
            Window window = windowRef.get();
            return window != null ? window.getCurrentFocus() : null;
        }

        @Override
        public void drawElement(PainterPool.PainterRequest request, ExecutorHelper executorHelper) {
            View rootView = getRootView();
            if (rootView != null) {
                // isFloating is read from the live window at each draw, so the choice between
                // addView and setView follows the window's current state.
                if (isFloating()) {
                    request.addView(rootView);
                } else {
                    request.setView(rootView);
                }
                // Exclusion rectangles are only requested when the plugin manager exists and is
                // enabled. A null list leaves the request's exclusions untouched.
                if (pluginManager != null && pluginManager.isEnabled()) {
                    // Retrieve the view rectangles of the views to exclude.
                    List<Rect> exclusions = pluginManager.getExclusionRects(executorHelper);
                    if (exclusions != null) {
                        request.setExclusions(exclusions);
                    }
                }
            }
        }

        @Override
        public void drawElementWithCallback(PainterPool.PainterRequest request, ExecutorHelper executorHelper,
                                            DrawCallback<ScreenDrawer.DrawResult2> callback) {
            // The window is passed on even when its reference has been cleared, leaving a null
            // window to drawWindow. Unlike drawElement, no root-view check is made here.
            request.drawWindow(windowRef.get(), callback);
        }

        @Override
        public List<View> getPluginViews() {
            // Returns null, not an empty list, when no plugin view was ever registered.
            if (CollectionUtils.isEmpty(pluginViews)) {
                return null;
            }
            // Each reference is resolved with get() at call time, so the list reflects the views
            // still reachable then.
            return new ArrayList<>(CollectionUtils.map(pluginViews, new Action<WeakReference<View>, View>() {
                @Override
                public View apply(WeakReference<View> viewWeakReference) throws Exception {
                    return viewWeakReference.get();
                }
            }));
        }

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public Collection<View> getAttachedViews() {
            // Returns null when nothing was ever added, but an empty list when every recorded view
            // has been collected or detached.
            if (!CollectionUtils.isEmpty(attachedViews)) {
                return attachedViews.stream().map(weakView -> {
                    if (weakView != null && weakView.get() != null) {
                        View view = weakView.get();
                        // return only the currently attached views.
                        if (!ViewUtils.isAttachedToWindow(view)) {
                            return null;
                        } else {
                            return view;
                        }
                    }
                    return null;
                }).filter(Objects::nonNull)
                        .collect(Collectors.toCollection(ArrayList::new));
            }
            return null;
        }

        @Override
        public int hashCode() {
            return windowHash;
        }

        /**
         * Equality compares the live windows, not the stored hash. Two elements whose windows were
         * both collected compare equal, while one with a live window never equals one whose window
         * is gone. The exact class must match, so a Flutter element never equals a plain window
         * element for the same window.
         */
        @Override
        public boolean equals(Object o) {
            Window window;
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            WindowViewElement that = (WindowViewElement) o;
            window = that.windowRef.get();
            Window window1 = windowRef.get();
            return window1 != null ? window1.equals(window) : window == null;
        }

        @Override
        public Activity getActivity() {
            Window window = windowRef.get();
            if (window != null) {
                // Only a window whose own context is an Activity yields one; any other context
                // gives null.
                return window.getContext() instanceof Activity ? (Activity) window.getContext() : null;
            }
            return null;
        }

        @Override
        public boolean hasRootView() {
            return getRootView() != null;
        }

        @Override
        public boolean hasPluginView() {
            return false;
        }

        @Override
        public View getRootView() {
            Window window = windowRef.get();
            if (window != null) {
                return window.getDecorView().getRootView();
            }
            return null;
        }

        @Override
        public boolean isAttached() {
            // A floating window must have its root view actually attached to a window. Any
            // non-floating window with a live root view counts as attached without further checks.
            if (!hasRootView()) {
                return false;
            } else if (getElementType() == ViewElementType.FloatingWindow) {
                View rootView = getRootView();
                return rootView != null && ViewUtils.isAttachedToWindow(rootView);
            }
            return true;
        }

        @Override
        public Object getTarget() {
            return windowRef.get();
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Window Activity";
            }
            Context context = window.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return String.format("Activity window %s", activity.getLocalClassName());
            }
            // The fallback names the class and appends the window's own toString directly, with no
            // separator.
            return this.getClass().getSimpleName() + window;
        }
    }

    /**
     * Element for a popup or a bare view. The constructor calls target.hashCode(), so the target
     * must not be null. The hash is kept after the view is collected.
     */
    public static class PopupViewElement implements ViewElement {

        public final WeakReference<View> viewRef;
        public final int viewHash;

        public PopupViewElement(View target) {
            viewRef = new WeakReference<>(target);
            viewHash = target.hashCode();
        }

        /**
         * Plugin views are not tracked for popups, so both registration calls are ignored.
         */
        @Override
        public void setPluginView(View pluginView) {
        }

        @Override
        public void addPluginView(View pluginView) {
        }

        @Override
        public ViewElementType getElementType() {
            return ViewElementType.Popup;
        }

        @Override
        public String getPluginType() {
            return POPUP_TYPE;
        }

        @Override
        public boolean isFloating() {
            return true;
        }

        @Override
        public boolean isWindowBased() {
            return false;
        }

        @Override
        public boolean isChildOf(ViewElement other) {
            return false;
        }

        @Override
        public View getFocusedView() {
            // The wrapped view itself is reported as focused, without asking which of its children
            // has focus.
            return viewRef.get();
        }

        @Override
        public void drawElement(PainterPool.PainterRequest request, ExecutorHelper executorHelper) {
            View rootView = viewRef.get();
            if (rootView != null) {
                // The wrapped view itself is used here, not getRootView(). The request origin is
                // set to the top-left of its visible bounds, so a view whose visible rect starts
                // at (120, 640) is placed at that point.
                Rect elementRect = ViewUtils.getVisibleBounds(rootView);
                request.setOrigin(new Point(elementRect.left, elementRect.top), rootView);
            }
        }

        @Override
        public void drawElementWithCallback(PainterPool.PainterRequest request, ExecutorHelper executorHelper,
                                            DrawCallback<ScreenDrawer.DrawResult2> callback) {
            drawElement(request, executorHelper);
            if (callback != null) {
                // Success is reported as whether the view's root still exists. No draw result
                // object is passed.
                callback.onDrawn(null, getRootView() != null, null);
            }
        }

        @Override
        public List<View> getPluginViews() {
            return null;
        }

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public Collection<View> getAttachedViews() {
            return null;
        }

        @Override
        public int hashCode() {
            return viewHash;
        }

        @Override
        public boolean equals(Object o) {
            View otherView;
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            PopupViewElement that = (PopupViewElement) o;

            otherView = that.viewRef.get();
            View view = viewRef.get();
            return view != null ? view.equals(otherView) : otherView == null;
        }

        @Override
        public Activity getActivity() {
            View view = viewRef.get();
            if (view != null) {
                Context context = view.getContext();
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }
            return null;
        }

        @Override
        public boolean hasRootView() {
            return getRootView() != null;
        }

        @Override
        public boolean hasPluginView() {
            return false;
        }

        /**
         * Walks from the wrapped view up to its root, so for a popup content view this returns the
         * popup's top-level view rather than the view given to the constructor.
         */
        @Override
        public View getRootView() {
            View view = viewRef.get();
            if (view == null) {
                return null;
            }
            return view.getRootView();
        }

        @Override
        public boolean isAttached() {
            if (!hasRootView()) {
                return false;
            }
            // Unlike the window element, attachment is always checked on the root view.
            return ViewUtils.isAttachedToWindow(getRootView());
        }

        @Override
        public Object getTarget() {
            return viewRef.get();
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String toString() {
            View view = viewRef.get();
            if (view == null) {
                return "NULL Popup decor window";
            }
            Context context = view.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return String.format("Popup decor window of Activity %s", activity.getLocalClassName());
            }
            return this.getClass().getSimpleName() + ViewUtils.toString(view);
        }
    }

    /**
     * Element for a dialog window. It holds at most one weakly referenced plugin view, set through
     * setPluginView; addPluginView is ignored. Drawing adds the dialog's root view to the request
     * along with the window's dim amount. Plugin lookup falls back to the plugin container inside
     * the dialog's content view.
     */
    public static class DialogViewElement implements ViewElement {
        public final Logger LOG = LogFactory.getLogger(DialogViewElement.class);
        public final WeakReference<Window> windowRef;
        public final int windowHash;
        public final PluginManager pluginManager;
        public WeakReference<View> pluginViewRef;

        @Exposed
        public DialogViewElement() {
            this(null, null);
        }

        public DialogViewElement(Window window, PluginManager pluginManager) {
            windowRef = new WeakReference<>(window);
            windowHash = window != null ? window.hashCode() : -1;
            this.pluginManager = pluginManager;
            pluginViewRef = null;
        }

        @Override
        public void setPluginView(View pluginView) {
            if (pluginView == null) {
                return;
            }
            // A later call replaces the earlier plugin view; there is only one slot.
            pluginViewRef = new WeakReference<>(pluginView);
        }

        @Override
        public void addPluginView(View pluginView) {
        }

        @Override
        public ViewElementType getElementType() {
            return ViewElementType.Dialog;
        }

        @Override
        public String getPluginType() {
            // Example: with no plugin view, or one that has been collected, the type is "Dialog".
            // With a live plugin view it is "C-Plugin_Dialog".
            return pluginViewRef == null || pluginViewRef.get() == null ? DIALOG_TYPE : C_PLUGIN_DIALOG_TYPE;
        }

        @Override
        public boolean isFloating() {
            return true;
        }

        @Override
        public boolean isWindowBased() {
            return false;
        }

        @Override
        public boolean isChildOf(ViewElement other) {
            return false;
        }

        @Override
        public View getFocusedView() {
            Window window = windowRef.get();
            return window != null ? window.getCurrentFocus() : null;
        }

        @Override
        public void drawElement(PainterPool.PainterRequest request, ExecutorHelper executorHelper) {
            View rootView = getRootView();
            if (rootView != null) {
                // Reading the window attributes is wrapped so that a failure only loses the dim
                // amount. The root view is still added and exclusions are still applied
                // afterwards.
                try {
                    Window window = windowRef.get();
                    if (window != null && window.getAttributes() != null) {
                        // Copies the window's dimAmount so the request can dim what lies behind
                        // the dialog.
                        request.setDimAmount(window.getAttributes().dimAmount);
                    }
                } catch (Throwable t) {
                    LOG.log('e', "failed to dim background for dialog");
                }
                request.addView(rootView);
                if (pluginManager != null && pluginManager.isEnabled()) {
                    // Retrieve the view rectangles of the views to exclude.
                    List<Rect> exclusions = pluginManager.getExclusionRects(executorHelper);
                    if (exclusions != null) {
                        request.setExclusions(exclusions);
                    }
                }
            }
        }

        @Override
        public void drawElementWithCallback(PainterPool.PainterRequest request, ExecutorHelper executorHelper,
                                            DrawCallback<ScreenDrawer.DrawResult2> callback) {
            drawElement(request, executorHelper);
            if (callback != null) {
                callback.onDrawn(null, getRootView() != null, null);
            }
        }

        @Reflective
        @Override
        public List<View> getPluginViews() {
            // A missing or disabled plugin manager yields null, even when a plugin view has been
            // set.
            if (pluginManager != null && pluginManager.isEnabled()) {
                if (pluginViewRef != null && pluginViewRef.get() != null) {
                    return Collections.singletonList(pluginViewRef.get());
                } else {
                    // fall back to the plugin container of the content view.
                    View decorView = ViewUtils.getContentIdViewIfExists(getRootView());
                    View container = pluginManager.pluginContainer.getPluginContainerViewOrNull(decorView);
                    return container != null ? Collections.singletonList(container) : null;
                }
            }
            return null;
        }

        @Override
        public Rect getVisibleBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public Collection<View> getAttachedViews() {
            return null;
        }

        @Override
        public int hashCode() {
            return windowHash;
        }

        @Override
        public boolean equals(Object o) {
            Window window;
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DialogViewElement that = (DialogViewElement) o;
            window = that.windowRef.get();
            Window window1 = windowRef.get();
            return window1 != null ? window1.equals(window) : window == null;
        }

        @Override
        public Activity getActivity() {
            Window window = windowRef.get();
            if (window != null) {
                // When the dialog's context is not an Activity, the container window is tried. Its
                // context is used only when it is an Activity; otherwise null is returned.
                if (!(window.getContext() instanceof Activity)) {
                    if (window.getContainer() != null && window.getContainer().getContext() instanceof Activity) {
                        window = window.getContainer();
                    } else {
                        return null;
                    }
                }
                return (Activity) window.getContext();
            }
            return null;
        }

        @Override
        public boolean hasRootView() {
            return getRootView() != null;
        }

        @Override
        public boolean hasPluginView() {
            return false;
        }

        @Override
        public View getRootView() {
            Window window = windowRef.get();
            return (window != null && window.getDecorView() != null) ?
                    window.getDecorView().getRootView()
                    : null;
        }

        @Override
        public boolean isAttached() {
            if (!hasRootView()) {
                return false;
            }
            return ViewUtils.isAttachedToWindow(getRootView());
        }

        @Override
        public Object getTarget() {
            return windowRef.get();
        }

        @Override
        public boolean isVisible() {
            // Unlike the other elements, which always answer true, visibility here is actually
            // checked on the root view.
            return ViewUtils.isViewVisible(getRootView());
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Dialog";
            }
            Context context = window.getContext();
            // Only one wrapper level is removed and only the base context is tested, so an
            // Activity context is judged by its base context rather than by itself.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    return String.format("Dialog Window of Activity %s", activity.getLocalClassName());
                }
            }
            return this.getClass().getSimpleName() + window;
        }
    }

    /**
     * Window element for a Flutter view hosted in a window. It keeps a weak reference to that
     * view, resolved at construction from an explicit view, a window id or a bounded search. All
     * drawing goes through the ScreenDrawer, and its plugin views and visible bounds are those of
     * the Flutter view rather than the window.
     */
    public static class FlutterWindowViewElement extends WindowViewElement {

        public static final Logger LOG = LogFactory.getLogger(FlutterWindowViewElement.class);
        public final ScreenDrawer elementHelper;
        public WeakReference<View> windowViewRef;

        public FlutterWindowViewElement(Window window, Integer windowId, View windowView, ScreenDrawer helper) {
            super(window, null);
            // elementHelper must be assigned before resolveViewRef runs, because the search
            // predicate there reads it.
            elementHelper = helper;
            windowViewRef = resolveViewRef(windowView, windowId);
        }

        @Override
        public void setPluginView(View pluginView) {
            // Replaces the Flutter view rather than adding to the inherited plugin set, so
            // getPluginViews keeps following this single reference.
            windowViewRef = new WeakReference<>(pluginView);
        }

        @Override
        public String getPluginType() {
            return FLUTTER_ACTIVITY_TYPE;
        }

        @Override
        public boolean isWindowBased() {
            return true;
        }

        @Override
        public boolean isChildOf(ViewElement other) {
            // Example: a Flutter element and the plain WindowViewElement of the same activity
            // window are not equal, since their classes differ, but they share an Activity, so the
            // Flutter element counts as a child. If either side has no Activity, the result is
            // false.
            return other != null &&
                    other.getActivity() != null &&
                    getActivity() != null &&
                    !this.equals(other) &&
                    getActivity().equals(other.getActivity());
        }

        @Override
        public List<View> getPluginViews() {
            // The list always has exactly one element. If the Flutter view was collected or never
            // found, that element is null.
            return Collections.singletonList(windowViewRef.get());
        }

        @Override
        public Rect getVisibleBounds() {
            // Bounds come from the Flutter view, not from the whole window.
            return ViewUtils.getVisibleBounds(windowViewRef.get());
        }

        @Override
        public int hashCode() {
            // Uses the same window-based hash as the parent, so the Flutter and plain elements of
            // one window share a bucket while equals keeps them apart.
            return windowHash;
        }

        @Override
        public boolean hasRootView() {
            View rootView = getRootView();
            View flutterRootView = windowViewRef.get();
            // True only when the Flutter view is still alive and belongs to this window's view
            // tree, meaning its root is the very same root view object.
            return flutterRootView != null && rootView != null && flutterRootView.getRootView() == rootView;
        }

        @Override
        public boolean hasPluginView() {
            return windowViewRef.get() != null;
        }

        @Override
        public Object getTarget() {
            return windowRef.get();
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String toString() {
            return "Flutter: " + super.toString();
        }

        @Override
        public void drawElement(PainterPool.PainterRequest request, ExecutorHelper executorHelper) {
            // Routed through the callback variant with no callback, so both entry points share its
            // error handling.
            drawElementWithCallback(request, executorHelper, null);
        }

        public final void drawViaHelper(PainterPool.PainterRequest request, ExecutorHelper executorHelper,
                                        DrawCallback<ScreenDrawer.DrawResult2> callback) {
            elementHelper.drawView(request, windowViewRef.get(), executorHelper, callback);
        }


        @Override
        public void drawElementWithCallback(PainterPool.PainterRequest request, ExecutorHelper executorHelper,
                                            DrawCallback<ScreenDrawer.DrawResult2> callback) {
            // Without a live root view nothing is drawn, and this method does not call the
            // callback itself.
            View rootView = getRootView();
            if (rootView != null) {
                try {
                    // Any Throwable from the helper is recorded as an "F-Plugin_Error" through the
                    // executor helper and logged, so a failing integration does not break the
                    // caller's draw.
                    drawViaHelper(request, executorHelper, callback);
                } catch (Throwable t) {
                    // avoid any possible crashes of integrations
                    executorHelper.recordError("F-Plugin_Error",
                            "Failed drawing F-Plugins window view element " + t.getMessage());
                    LOG.log('s', "Failed drawing F-Plugins window view element", t, new Object[0]);
                }
            }
        }

        /**
         * Resolution order: the given view wins. Otherwise, with a window id other than -1,
         * findViewById on the root view is tried. If the view is still null, a search limited to
         * MAX_SEARCH_DEPTH levels runs. The returned reference may hold null.
         */
        public final WeakReference<View> resolveViewRef(View windowView, Integer windowId) {
            View view = windowView;
            // no view given but a window id is set: look the view up in the root view
            if (windowView == null && windowId != -1) {
                // resolving flutter view Object by windowId
                view = getRootView().findViewById(windowId);
            }
            /*
             * in case the target view was not found, search the window's content view
             * recursively for a view supported by elementHelper
             */
            if (view == null) {
                view = ViewUtils.getViewByTypeRecursively(ViewUtils.getContentView(getRootView()), MAX_SEARCH_DEPTH, pView -> this.elementHelper.isViewSupported(pView));
            }
            return new WeakReference<>(view);
        }

    }
}
