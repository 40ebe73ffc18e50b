/*
 * Captures the view tree of an activity's content area after a delay, caches it per screen, and
 * later answers hit-test and text queries against that cache. captureViewHierarchy hands the
 * content ViewGroup to scheduleCapture. Its delayed task checks shouldCapture, walks the tree with
 * collectViews under a time budget measured from lastCaptureTime, and replaces the screen's entry
 * in viewCache. findUIControl and getElementText read that cache and turn cached records into
 * UIElements through buildUIElement, where every field passes through applyElementConfig. Views
 * are held weakly, so records whose view has been collected are skipped.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;
import com.teltatec.signalssdk.model.UIModeling.UIControlModel;
import com.teltatec.signalssdk.model.UIModeling.UIElement;
import com.teltatec.signalssdk.model.pointer.UIElementConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ViewHierarchyTracker {

    @NonNull
    private final PointerManager pointerManager;
    @NonNull
    private final DelayedTask handler;
    @NonNull
    private final SdkState sdkState;
    /**
     * Latest capture per screen name (the activity's full class name); each entry is replaced
     * whole by the next capture. Lookups read only this cache, so a screen that was never captured
     * yields no match.
     */
    @NonNull
    private final HashMap<String, ObservedSet> viewCache = new HashMap<>();
    /**
     * Uptime in milliseconds at which the current or last walk began; collectViews measures its
     * time budget from it.
     */
    private long lastCaptureTime = 0L;

    /**
     * Each dependency is checked here, so a missing one fails at construction with a
     * NullPointerException.
     */
    public ViewHierarchyTracker(
            @NonNull final PointerManager pointerManager,
            @NonNull final DelayedTask handler,
            @NonNull final SdkState sdkState
    ) {
        if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        }
        if (handler == null) {
            throw new NullPointerException("handler is marked non-null but is null");
        }
        if (sdkState == null) {
            throw new NullPointerException("sdkState is marked non-null but is null");
        }
        this.pointerManager = pointerManager;
        this.handler = handler;
        this.sdkState = sdkState;
    }

    /**
     * Returns the zero-based index of this occurrence of the name: the first call for "button"
     * stores and returns 0, the second 1, and so on. One map is shared across a whole walk, so
     * indexes count per type over the entire screen in traversal order.
     */
    private int incrementCount(@NonNull final String name, @NonNull final Map<String, Integer> map) {
        final Integer count = map.get(name);
        final Integer newCount = (count == null) ? 0 : count + 1;
        map.put(name, newCount);
        return newCount;
    }

    /**
     * Scroll-triggered captures wait the configured modeling window; every other trigger waits the
     * configured timeout.
     */
    private long getRefreshInterval(@NonNull final ScanTrigger trigger) {
        return trigger == ScanTrigger.SCROLL ? pointerManager.getConfiguration().getUiModelingWindowMillis() : pointerManager.getConfiguration().getUiModelingTimeoutMillis();
    }

    /**
     * Records a leaf view's window position, type name and per-type index. The xpath is the
     * ancestors' path plus this view's simple class name, such as
     * "/FrameLayout/LinearLayout/Button". Any exception is logged and yields null, which the
     * caller skips.
     */
    @Nullable
    private ViewRecord buildViewRecord(@NonNull final View view,
                                       @NonNull final Map<String, Integer> positionMap,
                                       @NonNull final StringBuilder view_xpath,
                                       final boolean isInsideScroll) {
        try {
            final int[] location = new int[2];
            view.getLocationInWindow(location);
            final String type = getViewTypeName(view);
            final Integer pos = incrementCount(type, positionMap);
            final String xpath = view_xpath + "/" + view.getClass().getSimpleName();
            return new ViewRecord(location[0], location[1], type, pos, xpath, isInsideScroll, new WeakReference<>(view));
        } catch (Exception e) {
            SdkLogger.logError("failed to build a view", e);
            return null;
        }
    }

    /**
     * Returns the first cached record whose live view contains the point, with all four edges
     * inclusive. For example, a 100×40 view stored at (10, 20) matches (110, 60) but not (111,
     * 60). Positions come from capture time while width and height are read now. When records
     * overlap, the one returned depends on the set's iteration order, and errors give null.
     */
    @Nullable
    private ViewRecord findViewRecordAt(
            @NonNull final String screenName,
            final int x,
            final int y,
            final boolean topLeftOnly
    ) {
        try {
            // Nothing captured for this screen yet.
            final ObservedSet vhCache = viewCache.get(screenName);
            if (vhCache == null) {
                return null;
            }
            final Set<ViewRecord> views = vhCache.getItems();
            for (final ViewRecord item : views) {
                final View view = item.getViewRef().get();
                if (view == null) {
                    continue;
                }
                if (topLeftOnly) {
                    // Only an EditText whose top-left corner is exactly at the given point matches
                    if (view instanceof EditText &&
                            item.getTopLeftX() == x &&
                            item.getTopLeftY() == y) {
                        return item;
                    }
                } else if (item.getTopLeftX() <= x && item.getTopLeftY() <= y &&
                        x <= item.getTopLeftX() + view.getWidth() &&
                        y <= item.getTopLeftY() + view.getHeight()) {
                    // matching view entry found
                    return item;
                }

            }
        } catch (Exception e) {
            SdkLogger.logError("can't find view", e);
        }
        return null;
    }

    /**
     * Picks the first config, in list order, that carries enriched data or a tag config and whose
     * UI element matches. Configs with neither are skipped even if they match. With no match the
     * control carries only the element, and an exception gives null.
     */
    @Nullable
    private UIControlModel buildControlModel(@NonNull final UIElement element) {
        try {
            // If no config matches, return a UIControl without event type and tag config.
            final List<UIControlConfig> uiControlConfigs = pointerManager.getConfiguration().getUiControlConfigs();
            for (final UIControlConfig config : uiControlConfigs) {
                if (config.getEnrichedData() == null && config.getTagConfig() == null) {
                    continue;
                } else if (element.matches(config.getUiElement())) {
                    final UIControlModel model = new UIControlModel(
                            element, config.getEnrichedData(), config.getTagConfig());
                    return model;
                }
            }

            return new UIControlModel(element, null, null);
        } catch (Exception e) {
            SdkLogger.logError("can't find matching UI Control", e);
            return null;
        }
    }


    /**
     * Returns null once the view has been collected. Every field goes through applyElementConfig,
     * so a disabled key leaves that field null. Width, height, tag, input type, placeholder and
     * button label are set only when the view provides them.
     */
    @Nullable
    private UIElement buildUIElement(
            @NonNull final Context context,
            @NonNull final String screenName,
            @NonNull final ViewRecord vhEntry
    ) {
        final View view = vhEntry.getViewRef().get();
        if (view == null) {
            return null;
        }
        final String screen = applyElementConfig(screenName, ElementConfigKey.SCREEN);
        final String abstractType = applyElementConfig(vhEntry.getAbstractType(), ElementConfigKey.ABSTRACT_TYPE);
        final String objectType = applyElementConfig(view.getClass().getSimpleName(), ElementConfigKey.OBJECT_TYPE);
        final Integer positionByAbstractType = applyElementConfig(vhEntry.getPositionByAbstractType(), ElementConfigKey.POSITION_BY_ABSTRACT_TYPE);
        final String xpath = applyElementConfig(vhEntry.getXpath(), ElementConfigKey.XPATH);
        final Boolean isInsideScroll = applyElementConfig(vhEntry.isInsideScroll(), ElementConfigKey.IS_INSIDE_SCROLL);
        final Integer topLeftX = applyElementConfig(vhEntry.getTopLeftX(), ElementConfigKey.TOP_LEFT_X);
        final Integer topLeftY = applyElementConfig(vhEntry.getTopLeftY(), ElementConfigKey.TOP_LEFT_Y);
        // Size and content description are read from the live view now, while position, type,
        // index and xpath come from the capture.
        final Integer actualHeight = applyElementConfig(view.getHeight(), ElementConfigKey.ACTUAL_HEIGHT);
        final Integer actualWidth = applyElementConfig(view.getWidth(), ElementConfigKey.ACTUAL_WIDTH);
        final String contentDescription = applyElementConfig(AppUtils.toStringOrNull(view.getContentDescription()), ElementConfigKey.CONTENT_DESCRIPTION);

        final UIElement.UIElementBuilder builder = UIElement.builder();
        builder
                .setScreen(screen)
                .setAbstractType(abstractType)
                .setObjectType(objectType)
                .setPositionByAbstractType(positionByAbstractType)
                .setXPath(xpath)
                .setInsideScroll(isInsideScroll)
                .setTopLeftX(topLeftX)
                .setTopLeftY(topLeftY)
                .setActualHeight(actualHeight)
                .setActualWidth(actualWidth)
                .setContentDescription(contentDescription);

        // A view without a resolvable id gets an empty element id, which still passes through the
        // config like any other string.
        final String elementId = applyElementConfig(getViewResourceName(context, view), ElementConfigKey.ELEMENT_ID);
        builder.setElementId(elementId);


        // Layout params width and height can hold the negative MATCH_PARENT or WRAP_CONTENT
        // constants instead of pixel sizes.
        if (view.getLayoutParams() != null) {
            final Integer width = applyElementConfig(view.getLayoutParams().width, ElementConfigKey.WIDTH);
            final Integer height = applyElementConfig(view.getLayoutParams().height, ElementConfigKey.HEIGHT);
            builder.setWidth(width);
            builder.setHeight(height);
        }

        // Only String tags are exported; tags of any other type are ignored.
        if (view.getTag() instanceof String) {
            final String tag = applyElementConfig((String) view.getTag(), ElementConfigKey.TAG);
            builder.setTag(tag);
        }

        if (view instanceof EditText) {
            final EditText editText = (EditText) view;
            final String inputType = applyElementConfig(getInputTypeName(editText.getInputType()), ElementConfigKey.INPUT_TYPE);
            final String placeholder = applyElementConfig(AppUtils.toStringOrNull(editText.getHint()), ElementConfigKey.PLACEHOLDER);
            builder
                    .setInputType(inputType)
                    .setPlaceholder(placeholder);

        }

        if (view instanceof Button) {
            final Button button = (Button) view;
            final String buttonLabel = applyElementConfig(AppUtils.toStringOrNull(button.getText()), ElementConfigKey.BUTTON_LABEL);
            builder.setButtonLabel(buttonLabel);
        }

        builder.setAccessibilityElement(applyElementConfig(view.isImportantForAccessibility(), ElementConfigKey.ACCESSIBILITY_ELEMENT));
        builder.setAccessibilityType(applyElementConfig(AppUtils.toStringOrNull(view.getAccessibilityClassName()), ElementConfigKey.ACCESSIBILITY_TYPE));

        return builder.build();
    }

    /**
     * Applies the export rule for one key. A null value stays null, and a key without a config
     * passes the value through unchanged. A config with enabled set to false suppresses the value.
     * A String is cut with AppUtils.substringSafe when maxLength is set, then passed through
     * AppUtils.regexReplace with filterRegex and "*". Non-String values are only passed or
     * suppressed, and any failure yields null instead of the raw value.
     */
    @Nullable
    private <T> T applyElementConfig(@Nullable final T value, @NonNull final ElementConfigKey key) {
        if (value == null) {
            return null;
        }
        try {
            final Map<String, UIElementConfig> elementConfigs = pointerManager.getConfiguration().getUiElementConfigs();
            final UIElementConfig elementConfig = elementConfigs.get(key.getKey());
            if (elementConfig == null) {
                return value;
            }
            if (elementConfig.getEnabled() != null && !elementConfig.getEnabled()) {
                return null;
            }
            if (value instanceof String) {
                String str = (String) value;
                if (elementConfig.getMaxLength() != null) {
                    str = AppUtils.substringSafe(str, elementConfig.getMaxLength());
                }
                str = AppUtils.regexReplace(str, elementConfig.getFilterRegex(), "*");

                return (T) str;
            }
        } catch (Exception e) {
            SdkLogger.logError("something went wrong", e);
            return null;
        }
        return value;
    }

    /**
     * Compares the whole input type exactly, so any extra flag changes the result. An email field
     * that also sets TYPE_TEXT_FLAG_NO_SUGGESTIONS falls to "text", as does a number field with
     * both the decimal and signed flags.
     */
    @NonNull
    private String getInputTypeName(final int inputType) {
        switch (inputType) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL:
            case InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED:
                return "numeric";
            case InputType.TYPE_CLASS_PHONE:
                return "phone";
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                return "email";
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS:
                return "address";

            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD:
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
            case InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD:
                return "password";

            default:
                return "text";
        }
    }

    /**
     * Resource names have the form package:type/entry, so the part after the last slash is
     * returned: "app:id/login_button" gives "login_button". Negative ids such as View.NO_ID, and
     * ids with no resource entry, where getResourceName throws, give an empty string.
     */
    @NonNull
    private String getViewResourceName(@NonNull final Context context, @NonNull final View view) {
        try {
            final int viewId = view.getId();
            if (viewId >= 0) {
                final String viewName = context.getResources().getResourceName(viewId);
                final int startIndex = viewName.lastIndexOf("/");

                return viewName.substring(startIndex + 1);
            }
        } catch (Exception e) {
            SdkLogger.logError("failed to get name from view", e);
        }
        return "";
    }

    /**
     * RadioButton and CheckBox are Button subclasses, so they are tested before Button, which
     * would otherwise claim them as "button"; ImageButton is not a Button and gets its own name.
     */
    @NonNull
    private String getViewTypeName(@NonNull final View view) {
        final String viewType;
        if (view instanceof ImageButton) {
            viewType = "ImageButton";
        } else if (view instanceof RadioButton) {
            viewType = "radio";
        } else if (view instanceof CheckBox) {
            viewType = "checkbox";
        } else if (view instanceof Button) {
            viewType = "button";
        } else if (view instanceof EditText) {
            viewType = "input";
        } else {
            viewType = "view";
        }

        return viewType;
    }

    /**
     * Defers the walk by the trigger's refresh interval. Whether to capture is decided only when
     * the task runs, so changes to SDK state or the cache during the delay are taken into account.
     */
    private void scheduleCapture(
            @NonNull final String screenName,
            @NonNull final ViewGroup rootView,
            @NonNull final ScanTrigger trigger
    ) {
        try {
            handler.schedule(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (shouldCapture(screenName, trigger)) {
                            final HashSet<ViewRecord> views = new HashSet<>();
                            // The timestamp is set before the walk because collectViews stops
                            // descending once the configured interval has passed since it. With an
                            // interval of 50 ms, views reached after 50 ms are left out and the
                            // stored set is partial.
                            lastCaptureTime = SystemClock.elapsedRealtime();
                            collectViews(new HashMap<>(), views, rootView, new StringBuilder(), false);

                            final ObservedSet model = new ObservedSet(views);
                            viewCache.put(screenName, model);
                        }
                    } catch (Exception e) {
                        SdkLogger.logError("failed to get View Hierarchy", e);
                    }
                }
            }, getRefreshInterval(trigger));
        } catch (Exception e) {
            SdkLogger.logError("failed to get View Hierarchy", e);
        }
    }

    /**
     * Depth-first walk that records only non-group views; ViewGroups add their class name to their
     * descendants' xpaths but get no record of their own.
     */
    private void collectViews(
            @NonNull final Map<String, Integer> positionMap,
            @NonNull final HashSet<ViewRecord> viewSet,
            @Nullable final View view,
            @NonNull final StringBuilder view_xpath,
            final boolean isInsideScroll
    ) {
        if (view == null) {
            return;
        }
        long timeoutInterval = pointerManager.getConfiguration().getUiModelingIntervalMillis();
        // Past the budget, each remaining call returns at once, including calls for siblings still
        // pending higher up the stack. An interval of 0 or less records nothing.
        if ((SystemClock.elapsedRealtime() - lastCaptureTime) >= timeoutInterval) {
            return;
        }

        try {
            if (!(view instanceof ViewGroup)) {
                final ViewRecord entry = buildViewRecord(view, positionMap, view_xpath, isInsideScroll);
                if (entry != null) {
                    viewSet.add(entry);
                }
            } else {
                final ViewGroup group = (ViewGroup) view;
                // The shared builder is trimmed back once the children are walked, so a later
                // sibling's xpath carries only its own ancestors.
                final int xpathLength = view_xpath.length();
                view_xpath.append('/');
                view_xpath.append(view.getClass().getSimpleName());
                boolean isScrolling = false;
                final int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = group.getChildAt(i);
                    // Once a ScrollView ancestor is seen, this child and everything below it are
                    // marked as inside a scroll; only ScrollView and its subclasses set the flag.
                    if (isInsideScroll || group instanceof ScrollView) {
                        isScrolling = true;
                    }
                    collectViews(positionMap, viewSet, child, view_xpath, isScrolling);
                }
                view_xpath.setLength(xpathLength);
            }
        } catch (Exception e) {
            SdkLogger.logError("failed to get View Hierarchy", e);
        }
    }

    /**
     * The checks run in order. A disabled SDK, or a screen name matching the configured
     * uiModelingId pattern, blocks capture even for fragment triggers. After that, a fragment
     * trigger or a missing cache entry forces a capture.
     */
    private boolean shouldCapture(
            @NonNull final String screenName,
            @NonNull final ScanTrigger trigger
    ) {
        if (!sdkState.isEnabled()) {
            return false;
        }
        if (AppUtils.matchesPattern(screenName, pointerManager.getConfiguration().getUiModelingId())) {
            // this screen is excluded by the pointer configuration
            return false;
        }
        // fragment trigger always forces a capture
        if (trigger == ScanTrigger.FRAGMENT) {
            return true;
        }

        // Capture if there is no ObservedSet
        final ObservedSet vhCache = viewCache.get(screenName);
        if (vhCache == null) {
            return true;
        }
        // Capture if there was enough time between the last capture
        final long timeToInvalidate = TimeUnit.SECONDS.toMillis(pointerManager.getConfiguration().getUiModelingDelayMillis());
        return ((System.currentTimeMillis() - vhCache.getTimestamp()) > timeToInvalidate);
    }

    /**
     * Chains the lookups from point to cached record, from record to a UIElement built from the
     * live view, and from element to control model. A miss at any step, or an exception, gives
     * null.
     */
    @Nullable
    public UIControlModel findUIControl(
            @NonNull final Context context,
            @NonNull final String screenName,
            final int x,
            final int y,
            final boolean topLeftOnly
    ) {
        try {
            final ViewRecord vhEntry = findViewRecordAt(screenName, x, y, topLeftOnly);
            if (vhEntry == null) {
                return null;
            }
            // match the UIElement by view
            final UIElement element = buildUIElement(context, screenName, vhEntry);
            if (element == null) {
                return null;
            }
            return buildControlModel(element);

        } catch (Exception e) {
            SdkLogger.logError("failed to get UIControl. error: ", e);
        }
        return null;
    }

    /**
     * Rebuilds a UIElement for every cached record and returns the text of the first one that
     * matches the given element, so matching uses the same config filtering as findUIControl. The
     * text is read from the view as is, without applyElementConfig. Only Button and EditText text
     * is returned. A match of any other view type, a null element or an uncached screen gives
     * null.
     */
    @Nullable
    public String getElementText(
            @NonNull final Context context,
            @NonNull final String screenName,
            @Nullable final UIElement element
    ) {
        if (element == null) {
            return null;
        }
        try {
            final ObservedSet ObservedSet = viewCache.get(screenName);
            if (ObservedSet == null) {
                return null;
            }
            final Set<ViewRecord> views = ObservedSet.getItems();

            for (final ViewRecord item : views) {
                final UIElement matchingElement = buildUIElement(context, screenName, item);
                if (matchingElement != null && matchingElement.matches(element)) {
                    final View view = item.getViewRef().get();
                    if (view instanceof Button) {
                        return AppUtils.toStringOrNull(((Button) view).getText());
                    } else if (view instanceof EditText) {
                        return AppUtils.toStringOrNull(((EditText) view).getText());
                    } else {
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable(e, "failed to get UIElement.");
        }
        return null;
    }

    /**
     * Uses the activity's content container as the root and the activity's full class name as the
     * screen key. Nothing happens for a null activity or an empty container, and the capture
     * itself runs later through scheduleCapture.
     */
    public void captureViewHierarchy(@Nullable final Activity activity, @NonNull final ScanTrigger trigger) {
        if (activity == null) {
            return;
        }
        try {
            final ViewGroup group = activity.findViewById(android.R.id.content);
            if (group == null || group.getChildCount() <= 0) {
                return;
            }

            scheduleCapture(activity.getClass().getName(), group, trigger);
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
        }

    }

}
