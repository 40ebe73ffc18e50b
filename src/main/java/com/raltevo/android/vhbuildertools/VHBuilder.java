/*
 * Rebuilds an Android view hierarchy from a nested map description of nodes. buildFromMap is the
 * entry point: a null or empty map yields the shared NoopView, otherwise buildViewTree picks a
 * view class for each node from its boolean flags, scales its x/y/w/h fields into a pixel Rect,
 * and applies the common fields through applyParamsToView. Container nodes recurse into the maps
 * listed under "z", all with the same viewport scale. One instance is created lazily by
 * getInstance; it holds the screen pixel area that decides whether an isGD node becomes a button.
 */
package com.raltevo.android.vhbuildertools;

import android.app.Application;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.raltevo.android.vhbuildertools.views.NoopView;
import com.raltevo.android.vhbuildertools.views.PluginButtonView;
import com.raltevo.android.vhbuildertools.views.PluginEditText;
import com.raltevo.android.vhbuildertools.views.PluginImageView;
import com.raltevo.android.vhbuildertools.views.PluginScrollView;
import com.raltevo.android.vhbuildertools.views.PluginTextView;
import com.raltevo.android.vhbuildertools.views.PluginViewGroup;

import java.util.List;
import java.util.Map;

public class VHBuilder {
    /**
     * Tag strings matched case-insensitively by getTag: MASK becomes default VisibilityFlags and
     * UNMASK becomes unmasked flags; any other tag value is kept as is.
     */
    public static final String MASK = "MASK";
    public static final String NODE_ACC_LABEL = "accLabel";
    public static final String NODE_BUTTON = "button";
    /**
     * Key of the list of child node maps; each non-null, non-empty map becomes a child view of the
     * current container.
     */
    public static final String NODE_CHILDREN = "z";
    public static final String NODE_ENABLED = "enabled";
    public static final String NODE_HEIGHT = "h";
    public static final String NODE_HINT = "hint";
    public static final String NODE_ID = "id";
    public static final String NODE_IMAGE = "image";
    public static final String NODE_IS_ET = "isET";
    public static final String NODE_IS_GD = "isGD";
    public static final String NODE_IS_MASKING = "isMasking";
    public static final String NODE_IS_SV = "isSV";
    public static final String NODE_IS_TEXT = "isText";
    public static final String NODE_OFFSET = "offset";
    public static final String NODE_SCROLL_VIEW_VERTICAL = "isVerticalSV";
    public static final String NODE_TAG = "tag";
    public static final String NODE_TEXT = "text";
    public static final String NODE_TYPE = "a";
    public static final String NODE_WIDTH = "w";
    public static final String NODE_X_COORDINATE = "x";
    public static final String NODE_Y_COORDINATE = "y";
    public static final String UNMASK = "UNMASK";
    private static VHBuilder instance;
    private final DisplayMetrics displayMetrics;
    /**
     * Screen area in pixels (heightPixels * widthPixels), e.g. 1080 x 1920 = 2,073,600; it is 0
     * when no metrics are available, and then isReasonableSize returns false, so no node becomes a
     * button.
     */
    private final float screenSize;
    private static final Logger logger = LogFactory.getLogger(VHBuilder.class);
    private NoopView noopView;
    /**
     * Attached to every enabled view; its empty body means a click on a rebuilt view has no
     * effect.
     */
    private final View.OnClickListener noopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * Both the NoopView and the display metrics come from the application object supplied by
     * ContextHelper; the metrics must be read before screenSize is derived from them.
     */
    private VHBuilder() {
        Application applicationObject = ContextHelper.getApplicationObject();
        this.noopView = new NoopView(applicationObject);
        this.displayMetrics = DeviceFactory.getDisplayMetrics(applicationObject);
        this.screenSize = this.displayMetrics != null ? this.displayMetrics.heightPixels * this.displayMetrics.widthPixels : 0.0f;
    }

    /**
     * Sets text and hint only when their keys hold non-null values (converted with toString), then
     * applies the common fields and returns the same view.
     */
    private View applyParamsToTextualView(TextView textView, Rect rect, Map<String, Object> nodeParams) {
        String nodeStringValue = getNodeStringValue("text", nodeParams);
        if (nodeStringValue != null) {
            textView.setText(nodeStringValue);
        }
        String nodeStringValue2 = getNodeStringValue("hint", nodeParams);
        if (nodeStringValue2 != null) {
            textView.setHint(nodeStringValue2);
        }
        return applyParamsToView(textView, rect, nodeParams);
    }

    /**
     * Places the view by setting its four edges directly rather than through layout. Order matters
     * here: a VisibilityFlags tag built from isMasking replaces any tag set from "tag" earlier in
     * this method.
     */
    private View applyParamsToView(View view, Rect rect, Map<String, Object> nodeParams) {
        view.setLeft(rect.left);
        view.setTop(rect.top);
        view.setRight(rect.right);
        view.setBottom(rect.bottom);
        Object tag = getTag(nodeParams);
        if (tag != null) {
            view.setTag(tag);
        }
        String nodeStringValue = getNodeStringValue("accLabel", nodeParams);
        if (nodeStringValue != null) {
            view.setContentDescription(nodeStringValue);
        }
        // A view is enabled only when "enabled" holds Boolean true; a missing key leaves it
        // disabled, and a non-Boolean value fails the cast.
        boolean z = nodeParams.get("enabled") != null && ((Boolean) nodeParams.get("enabled")).booleanValue();
        view.setEnabled(z);
        if (z) {
            view.setClickable(true);
            view.setOnClickListener(this.noopClickListener);
        }
        // When isMasking is true, flags may also carry omitAnalytics (only when its value is true)
        // and a touchMode parsed from the value's string form. When isMasking is false, or
        // anything that is not Boolean true, the flags are unmasked.
        if (nodeParams.containsKey(NODE_IS_MASKING)) {
            VisibilityFlags.VisibilityFlagsBuilder builder = VisibilityFlags.builder();
            if (getNodeBooleanValue(NODE_IS_MASKING, nodeParams)) {
                if (nodeParams.containsKey("omitAnalytics") || nodeParams.containsKey("touchMode")) {
                    if (nodeParams.containsKey("omitAnalytics") && ((Boolean) nodeParams.get("omitAnalytics")).booleanValue()) {
                        builder.omitAnalytics();
                    }
                    if (nodeParams.containsKey("touchMode")) {
                        builder.touchMode(VisibilityFlags.TouchMode.fromString(nodeParams.get("touchMode").toString()));
                    }
                }
            } else {
                builder.unmask();
            }
            // This tag replaces any tag set from "tag" above.
            view.setTag(builder.build());
        }
        return view;
    }

    /**
     * Flags are tested in a fixed precedence: isET, then isText, then image; these three give leaf
     * views, and their "z" children are never built. Any other node becomes a container.
     */
    private View buildViewTree(Map<String, Object> nodeParams, float viewportWidth, float viewportHeight) {
        Rect nodeRect = getNodeRect(nodeParams, viewportWidth, viewportHeight);
        if (getNodeBooleanValue(NODE_IS_ET, nodeParams)) {
            return applyParamsToTextualView(new PluginEditText(ContextHelper.getApplicationObject()), nodeRect, nodeParams);
        }
        if (getNodeBooleanValue("isText", nodeParams)) {
            return applyParamsToTextualView(new PluginTextView(ContextHelper.getApplicationObject()), nodeRect, nodeParams);
        }
        if (getNodeBooleanValue("image", nodeParams)) {
            return applyParamsToView(new PluginImageView(ContextHelper.getApplicationObject()), nodeRect, nodeParams);
        }
        // A node becomes a button only when isGD is true and the node covers at most 80% of the
        // screen. Otherwise it becomes a scroll view if isSV is true, else a plain view group. For
        // example, an isGD node that covers 90% of the screen falls through to the isSV check.
        ViewGroup pluginButton = (!getNodeBooleanValue(NODE_IS_GD, nodeParams) || !isReasonableSize(nodeRect)) ? getNodeBooleanValue(NODE_IS_SV, nodeParams) ? getPluginScrollView(nodeRect, nodeParams) : getPluginViewGroup(nodeRect, nodeParams) : getPluginButton(nodeRect, nodeParams);
        // The "z" value must be a List of Maps. Null or empty entries are skipped, and each child
        // is built with the same viewport sizes, so every node shares one scale.
        if (nodeParams.get("z") != null) {
            List list = (List) nodeParams.get("z");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    if (map != null && !map.isEmpty()) {
                        pluginButton.addView(buildViewTree(map, viewportWidth, viewportHeight));
                    }
                }
            }
            return pluginButton;
        }
        return pluginButton;
    }

    /**
     * Accepts only Integer, Float or Double values. A missing key or any other type, Long
     * included, yields 0.
     */
    private float getCoordinateFromMap(String key, Map<String, Object> nodeParams) {
        Object obj = nodeParams.get(key);
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue();
        }
        if (obj instanceof Float) {
            return ((Float) obj).floatValue();
        }
        if (obj instanceof Double) {
            return ((Double) obj).floatValue();
        }
        return 0.0f;
    }

    /**
     * The synchronized method makes sure only one instance is constructed even when several
     * threads call it first.
     */
    public static synchronized VHBuilder getInstance() {
        if (instance == null) {
            instance = new VHBuilder();
        }
        return instance;
    }

    /**
     * True only for a Boolean true value; a missing key, null or the string "true" all give false.
     */
    private boolean getNodeBooleanValue(String nodeTag, Map<String, Object> nodeParams) {
        return Boolean.TRUE.equals(nodeParams.get(nodeTag));
    }

    /**
     * Only Double values are read, so an Integer offset such as 12 gives 0.
     */
    private double getNodeDoubleValue(String nodeTag, Map<String, Object> nodeParams) {
        return nodeParams.get(nodeTag) instanceof Double ? ((Double) nodeParams.get(nodeTag)).doubleValue() : Double.valueOf(0.0d).doubleValue();
    }

    /**
     * A viewport size of -1 means no scaling: the factor becomes 1, so the map's coordinates are
     * used directly as pixels.
     */
    private Rect getNodeRect(Map<String, Object> nodeParams, float viewportWidth, float viewportHeight) {
        float f = viewportWidth == -1.0f ? 1.0f : viewportWidth;
        if (viewportHeight == -1.0f) {
            viewportHeight = 1.0f;
        }
        return normalizedRect(getCoordinateFromMap(NODE_X_COORDINATE, nodeParams), getCoordinateFromMap(NODE_Y_COORDINATE, nodeParams), getCoordinateFromMap(NODE_WIDTH, nodeParams), getCoordinateFromMap(NODE_HEIGHT, nodeParams), f, viewportHeight);
    }

    private String getNodeStringValue(String nodeTag, Map<String, Object> nodeParams) {
        if (nodeParams.get(nodeTag) != null) {
            return nodeParams.get(nodeTag).toString();
        }
        return null;
    }

    private ViewGroup getPluginButton(Rect rect, Map<String, Object> nodeParams) {
        PluginButtonView pluginButtonView = new PluginButtonView(ContextHelper.getApplicationObject());
        applyParamsToView(pluginButtonView, rect, nodeParams);
        return pluginButtonView;
    }

    private ViewGroup getPluginScrollView(Rect rect, Map<String, Object> nodeParams) {
        PluginScrollView pluginScrollView = new PluginScrollView(ContextHelper.getApplicationObject());
        applyParamsToView(pluginScrollView, rect, nodeParams);
        // The offset is rounded half up, so 12.6 gives 13, then narrowed to int.
        int intValue = Long.valueOf(Math.round(getNodeDoubleValue(NODE_OFFSET, nodeParams))).intValue();
        boolean nodeBooleanValue = getNodeBooleanValue(NODE_SCROLL_VIEW_VERTICAL, nodeParams);
        pluginScrollView.setOffset(intValue);
        pluginScrollView.setVerticalOffset(nodeBooleanValue);
        return pluginScrollView;
    }

    /**
     * A non-null id sets both the identifier and the content description, replacing any accLabel
     * applied just before.
     */
    private ViewGroup getPluginViewGroup(Rect rect, Map<String, Object> nodeParams) {
        PluginViewGroup pluginViewGroup = new PluginViewGroup(ContextHelper.getApplicationObject());
        applyParamsToView(pluginViewGroup, rect, nodeParams);
        String nodeStringValue = getNodeStringValue("id", nodeParams);
        if (nodeStringValue != null) {
            pluginViewGroup.setIdentifier(nodeStringValue);
            pluginViewGroup.setContentDescription(nodeStringValue);
        }
        return pluginViewGroup;
    }

    /**
     * Math.round(v - 0.5) equals floor(v), so a left or top edge rounds down. For example, 0.5
     * scaled by 400 is 200 - 0.5 = 199.5, which rounds to 200, and 10.7 gives 10.
     */
    public static int getRoundedCoordinateLeftOrTop(double coordinate, float viewportSizeScale) {
        return Math.round((float) ((coordinate * viewportSizeScale) - 0.5d));
    }

    /**
     * Math.round(v + 0.5) equals floor(v) + 1, so a right or bottom edge rounds up and gains one
     * pixel even on whole values. For example, 300 gives 301 and 10.3 gives 11.
     */
    public static int getRoundedCoordinateWidthHeight(double coordinate, float viewportSizeScale) {
        return Math.round((float) ((coordinate * viewportSizeScale) + 0.5d));
    }

    /**
     * A non-String tag, or a String that is neither MASK nor UNMASK, is returned unchanged; a
     * missing tag gives null.
     */
    private Object getTag(Map<String, Object> nodeParams) {
        Object obj = null;
        if (nodeParams.get("tag") != null) {
            Object obj2 = nodeParams.get("tag");
            if (obj2 instanceof String) {
                if (MASK.equalsIgnoreCase(obj2.toString())) {
                    obj = VisibilityFlags.builder().build();
                } else if (UNMASK.equalsIgnoreCase(obj2.toString())) {
                    obj = VisibilityFlags.builder().unmask().build();
                } else {
                    return obj2;
                }
            } else {
                return obj2;
            }
        }
        return obj;
    }

    /**
     * For example, a 1000 x 1800 rect on a 2,073,600-pixel screen has a ratio of about 0.87, which
     * exceeds 0.8, so it is not reasonable.
     */
    private boolean isReasonableSize(Rect rect) {
        return this.screenSize > 0.0f && (((float) (rect.width() * rect.height())) / this.screenSize) <= 0.8d;
    }

    /**
     * The right and bottom edges come from left + width and top + height. For example, x = 0.5 and
     * w = 0.25 with a viewport width of 400 give left 200 and right 301.
     */
    private static Rect normalizedRect(double left, double top, double width, double height, float viewportWidth, float viewportHeight) {
        return new Rect(getRoundedCoordinateLeftOrTop(left, viewportWidth), getRoundedCoordinateLeftOrTop(top, viewportHeight), getRoundedCoordinateWidthHeight(left + width, viewportWidth), getRoundedCoordinateWidthHeight(top + height, viewportHeight));
    }

    /**
     * Builds with no scaling, so the map's coordinates are taken as pixels.
     */
    public View buildFromMap(Map<String, Object> map) {
        return buildFromMap(map, -1.0f, -1.0f);
    }

    /**
     * Returns the same NoopView created in the constructor on every call, so all callers share one
     * view.
     */
    public View getNoopView() {
        return this.noopView;
    }

    /**
     * The two floats are the viewport width and height used to scale the node coordinates, with -1
     * meaning unscaled. A null or empty map is logged at level 'e' and answered with the shared
     * NoopView.
     */
    public View buildFromMap(Map<String, Object> map, float f, float f2) {
        if (map == null || map.isEmpty()) {
            logger.log('e', "map %s null or empty, returning NOOP View!", map);
            return getNoopView();
        }
        return buildViewTree(map, f, f2);
    }
}
