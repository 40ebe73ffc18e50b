/*
 * Walks the Compose layout tree from an Owner's root and turns each placed node into a HashMap of
 * name, window bounds, depth and flags read from its semantics configuration, nesting child maps
 * in a list under "z". extractSemanticsMap is the entry point: it picks a SemanticsReader through
 * the shared CompatibilityChecker, passing the enabled flag as the tree-mode request. It then
 * hands the root to collectNodeTree, which recurses and calls applyConfiguration for each node.
 * applyConfiguration maps known semantics keys to short entries such as masking tags, text, scroll
 * offset and clickability.
 */
package com.raltevo.android.tools.masking;

import static java.lang.Boolean.TRUE;

import android.annotation.SuppressLint;
import android.graphics.Point;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.compatibility.CompatibilityChecker;
import com.raltevo.android.tools.masking2.MaskingFlags;
import com.raltevo.android.tools.probe.OwnerWrapper;
import com.raltevo.android.tools.semantics.SemanticsReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds a nested map of the Compose layout node tree together with the semantics properties of each node.
 */
public class SemanticsMasker {

    /**
     * Key names matched by name rather than by key identity; a GlaMasker value is parsed as a
     * boolean into the MASK or UNMASK tag.
     */
    public static final String MASKER_TAG = "GlaMasker";
    public static final String MASKING_FLAGS_KEY = "GlaMaskingFlags";
    public static final String NAME_KEY = "name";
    public static final String DEPTH_KEY = "depth";
    public static final String PLACED_KEY = "placed";
    public static final String DIALOG_TAG = "Dialog";

    /**
     * Results of getScrollAxis; NO_SCROLL_AXIS marks keys that are not scroll ranges.
     */
    public static final int NO_SCROLL_AXIS = -1;
    public static final int VERTICAL_AXIS = 0;
    public static final int HORIZONTAL_AXIS = 1;

    /**
     * Passed to getExtractor on each extractSemanticsMap call; true requests the tree reader,
     * still subject to the compatibility check.
     */
    public boolean enabled = true;

    public static final Logger LOGGER = LogFactory.getLogger(SemanticsMasker.class);
    /**
     * Kept for the object's lifetime so its cached compatibility result is reused across
     * extractions.
     */
    public final CompatibilityChecker extractorSelector = new CompatibilityChecker();

    @SuppressLint("UnsafeOptInUsageError")
    public final Map<String, Object> collectNodeTree(Point offsetPoint, LayoutNode node, final SemanticsReader reader, HashMap<String, Object> map) {
        // Returning null makes the parent skip this node, so an unplaced node drops its whole
        // subtree; at the root it leaves the caller's map empty.
        if (!node.isPlaced()) return null;

        final String nodeName = node.getMeasurePolicy().toString();
        Rect r = LayoutCoordinatesKt.boundsInWindow(node.getCoordinates());

        map.put(NAME_KEY, nodeName);
        map.put("w", r.getWidth());
        map.put("h", r.getHeight());
        // Only the position is shifted by offsetPoint: a left edge of 10 with offsetPoint.x of 100
        // gives x 110, while w and h stay unshifted.
        map.put("x", r.getLeft() + offsetPoint.x);
        map.put("y", r.getTop() + offsetPoint.y);
        map.put(DEPTH_KEY, node.getDepth$ui_release());
        map.put(PLACED_KEY, node.isPlaced());

        final SemanticsConfiguration configuration = reader.buildConfiguration(node);

        if (configuration != null) {
            applyConfiguration(configuration, reader, map);
        }

        final List<LayoutNode> children = node.getChildren$ui_release();

        // z is written only when the node has children, and may be an empty list when none of them
        // is placed.
        if (!children.isEmpty()) {
            final List<Map<String, Object>> z = new ArrayList<>();
            for (LayoutNode child : children) {
                Map<String, Object> result = collectNodeTree(offsetPoint, child, reader, new HashMap<>());
                if (result != null) {
                    z.add(result);
                }
            }
            map.put("z", z);
        }

        return map;
    }

    /**
     * Each entry passes through two independent chains: the first sets the a entry and masking
     * data, the second classifies content as image, text, editable text, scroll, tag or clickable.
     * Later entries can overwrite values written by earlier ones, so the result depends on
     * iteration order.
     */
    public final void applyConfiguration(SemanticsConfiguration configuration, SemanticsReader reader, Map<String, Object> map) {
        final Iterator<Map.Entry<SemanticsPropertyKey<?>, Object>> iterator = configuration.iterator();
        while (iterator.hasNext()) {
            Map.Entry<SemanticsPropertyKey<?>, Object> entry = iterator.next();
            SemanticsPropertyKey<?> key = entry.getKey();

            if (isDialogKey(key)) {
                map.put("a", DIALOG_TAG);
            } else if (isMaskerKey(key)) {
                map.put("a", key.getName());
                final boolean value = Boolean.parseBoolean(entry.getValue().toString());
                map.put("tag", value ? "MASK" : "UNMASK");
            } else if (isMaskingFlagsEntry(key, entry)) {
                MaskingFlags flags = (MaskingFlags) entry.getValue();
                map.put("isMasking", flags.isSensitive);
                map.put("touchMode", flags.touchMode);
                map.put("omitAnalytics", flags.omitAnalytics);
            }

            // Role entries reach the image check first; a Role with another value continues down
            // the else chain to isClickableEntry.
            if (isImageEntry(entry)) {
                map.put("image", TRUE);
            } else if (isTextKey(key)) {
                map.put("isText", TRUE);
                map.put("text", reader.extractText(entry.getValue()));
            } else if (isEditableTextKey(key)) {
                map.put("isET", TRUE);
                map.put("text", entry.getValue().toString());
            } else {
                int scroll;
                if ((scroll = getScrollAxis(key)) != NO_SCROLL_AXIS) {
                    map.put("isSV", TRUE);
                    map.put("isVerticalSV", scroll == VERTICAL_AXIS);
                    map.put("offset", reader.extractValue(entry.getValue()));
                } else if (isTagOrDescriptionKey(key) && !"MASK".equalsIgnoreCase((String) map.get("tag"))) {
                    final Object value = valueToString(entry.getValue());

                    if (isTestTagKey(key)) {
                        map.put("tag", value);
                    }
                    if (isContentDescriptionKey(key)) {
                        map.put("accLabel", value);
                    }
                } else if (isClickableEntry(entry)) {
                    map.put("isGD", TRUE);
                    // Clickable entries set enabled to TRUE without reading any enabled state from
                    // the node.
                    map.put("enabled", TRUE);
                }
            }
        }
    }

    public static boolean isContentDescriptionKey(SemanticsPropertyKey<?> key) {
        return key.equals(SemanticsProperties.INSTANCE.getContentDescription());
    }

    public static boolean isTestTagKey(SemanticsPropertyKey<?> key) {
        return key.equals(SemanticsProperties.INSTANCE.getTestTag());
    }

    public final boolean isDialogKey(SemanticsPropertyKey<?> key) {
        return key.equals(SemanticsProperties.INSTANCE.getIsDialog());
    }

    /**
     * Lists yield their first element cast to String, or null when empty; other values use
     * toString.
     */
    public final String valueToString(Object value) {
        if (value instanceof List) {
            final List<?> list = (List<?>) value;
            if (list.isEmpty()) return null;
            return (String) list.get(0);
        } else {
            return value.toString();
        }
    }

    /**
     * The instanceof test guards the cast to MaskingFlags in applyConfiguration when another value
     * is stored under the same key name.
     */
    public final boolean isMaskingFlagsEntry(SemanticsPropertyKey<?> key, Map.Entry<SemanticsPropertyKey<?>, Object> entry) {
        return key.getName().equals(MASKING_FLAGS_KEY) && entry.getValue() instanceof MaskingFlags;
    }

    public final int getScrollAxis(SemanticsPropertyKey<?> key) {
        if (key.equals(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) {
            return VERTICAL_AXIS;
        } else if (key.equals(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange())) {
            return HORIZONTAL_AXIS;
        } else {
            return NO_SCROLL_AXIS;
        }
    }

    public final boolean isMaskerKey(SemanticsPropertyKey<?> key) {
        return key.getName().equals(MASKER_TAG);
    }

    public final boolean isTagOrDescriptionKey(SemanticsPropertyKey<?> key) {
        return key.equals(SemanticsProperties.INSTANCE.getTestTag()) ||
                key.equals(SemanticsProperties.INSTANCE.getContentDescription());
    }

    public final boolean isClickableEntry(Map.Entry<SemanticsPropertyKey<?>, Object> entry) {
        final SemanticsPropertyKey<?> key = entry.getKey();

        // Because && binds tighter than ||, the button test applies only to the Role key; onClick
        // and onLongClick match whatever their value.
        return key.equals(SemanticsActions.INSTANCE.getOnClick()) ||
                key.equals(SemanticsActions.INSTANCE.getOnLongClick()) ||
                key.equals(SemanticsProperties.INSTANCE.getRole()) && "button".equalsIgnoreCase(entry.getValue().toString());
    }

    public final boolean isImageEntry(Map.Entry<SemanticsPropertyKey<?>, Object> entry) {
        // Role values are compared case-insensitively by their string form.
        return entry.getKey().equals(SemanticsProperties.INSTANCE.getRole()) && "image".equalsIgnoreCase(entry.getValue().toString());
    }

    public final boolean isTextKey(SemanticsPropertyKey<?> key) {
        return key.equals(SemanticsProperties.INSTANCE.getText());
    }

    public final boolean isEditableTextKey(SemanticsPropertyKey<?> key) {
        return key.equals(SemanticsProperties.INSTANCE.getEditableText());
    }

    /**
     * A null argument makes the checker rerun its reflection check immediately.
     */
    public void setCachedCompatibility(Boolean cachedCompatibility) {
        this.extractorSelector.setCachedCompatibility(cachedCompatibility);
    }

    /**
     * Returns null when no owner is available; otherwise returns the root node's map, which is
     * empty if the root is not placed, and logs how long the walk took.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public HashMap<String, Object> extractSemanticsMap(Point offsetWindow, OwnerWrapper ownerWrapper) {
        if (ownerWrapper == null || ownerWrapper.getOwner() == null) {
            LOGGER.log('e', "Error androidExternalPluginView was NOT retrieved");
            return null;
        }

        final Owner owner = ownerWrapper.getOwner();

        final HashMap<String, Object> semanticsMap = new HashMap<>();
        final long time = System.currentTimeMillis();
        collectNodeTree(offsetWindow, owner.getRoot(), extractorSelector.getExtractor(enabled), semanticsMap);
        LOGGER.log('d', "Map fetchTime: %s ms", System.currentTimeMillis() - time);
        return semanticsMap;
    }

    /**
     * Takes effect on the next extractSemanticsMap call, when a new reader is chosen.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
