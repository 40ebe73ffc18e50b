// Stand-in (session-recording SDK core, not served): a view rule of the masking settings, or the same
// attributes read from a view. A rule matches a view (equals) when every attribute that the rule names is
// the view's; the flags say what a matching view gets.
package com.soltefen.mobile.capture;

import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ViewAttributes {
    public static final String HAS_BACKGROUND_BITMAP_DRAWABLE = "hasBackgroundBitmapDrawable";

    private final int viewId;
    private final String viewIdName;
    private final CharSequence accessibility;
    private final String selector;
    private final List<Integer> path;
    private final Set<String> rules;
    private final String className;
    private final Object tag;
    private final String text;
    private final String hint;
    private final String inputType;
    private final String tooltip;
    private final Integer viewHash;
    private final VisibilityFlags flags;
    private final boolean fromSettings;

    public ViewAttributes(int viewId, String viewIdName, CharSequence accessibility, String selector, List<Integer> path,
                          Set<String> rules, String className, Object tag, String text, String hint, String inputType,
                          String tooltip, Integer viewHash, VisibilityFlags flags, boolean fromSettings) {
        this.viewId = viewId;
        this.viewIdName = viewIdName;
        this.accessibility = accessibility;
        this.selector = selector;
        this.path = path;
        this.rules = rules;
        this.className = className;
        this.tag = tag;
        this.text = text;
        this.hint = hint;
        this.inputType = inputType;
        this.tooltip = tooltip;
        this.viewHash = viewHash;
        this.flags = flags;
        this.fromSettings = fromSettings;
    }

    public VisibilityFlags getVisibilityFlags() {
        return flags;
    }

    /** Flags that the view itself carries as its tag, which win over every rule. */
    public Object getOverride() {
        return tag instanceof VisibilityFlags ? tag : null;
    }

    public String getText() {
        return text;
    }

    /** Rules have no child rules. */
    public Collection<ViewAttributes> getChildren() {
        return null;
    }

    public boolean hasImage() {
        return rules != null && rules.contains(HAS_BACKGROUND_BITMAP_DRAWABLE);
    }

    /** A rule names the view by its id. */
    public boolean isPrioritized() {
        return viewId != View.NO_ID;
    }

    /** A rule whose id name is not one of the app's ids can match nothing. */
    public boolean isSkipped() {
        return viewId == View.NO_ID && !TextUtils.isEmpty(viewIdName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewAttributes)) {
            return false;
        }
        ViewAttributes view = (ViewAttributes) o;
        return (viewId == View.NO_ID || viewId == view.viewId)
                && (TextUtils.isEmpty(accessibility) || TextUtils.equals(accessibility, view.accessibility))
                && (TextUtils.isEmpty(className) || className.equals(view.className))
                && (tag == null || tag.equals(view.tag))
                && (TextUtils.isEmpty(text) || text.equals(view.text))
                && (TextUtils.isEmpty(hint) || hint.equals(view.hint))
                && (TextUtils.isEmpty(inputType) || inputType.equals(view.inputType))
                && (TextUtils.isEmpty(tooltip) || tooltip.equals(view.tooltip));
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewId, className);
    }
}
