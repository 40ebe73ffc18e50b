/*
 * A ViewGroup that reports itself as PluginViewGroup with type id 4. It carries an identifier plus
 * the scrollable and vertical-scroll flags, which are stored and returned unchanged. The offset
 * methods return fixed values here, and PluginScrollView overrides them.
 */
package com.raltevo.android.vhbuildertools.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.soltefen.mobile.view.PluginViewInterface;

public class PluginViewGroup extends ViewGroup implements PluginViewInterface {
    private static final String PLUGIN_VIEW_GROUP_NAME = "PluginViewGroup";
    private String identifier;
    private boolean isVerticalScroll;
    private boolean isScrollable;

    public PluginViewGroup(Context context) {
        super(context);
    }

    @Override
    public String getPluginViewName() {
        return PLUGIN_VIEW_GROUP_NAME;
    }

    @Override
    public int typeId() {
        return 4;
    }

    @Override
    public boolean isAttachedToWindow() {
        return true;
    }

    @Override
    public Rect getVisibleBounds() {
        return new Rect(getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    public void setVerticalOffset(boolean b) {

    }

    @Override
    public boolean isVerticalOffset() {
        return false;
    }

    @Override
    public double getOffset() {
        return 0.0;
    }

    /**
     * Left empty, so this group does not position its children during layout.
     */
    @Override
    public void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }

    @Override
    public String getIdentifier() {
        // Null until setIdentifier is called; the other shown plugin views without this field
        // return null unconditionally.
        return identifier;
    }

    /**
     * False by default; only setScrollable changes it, and nothing in this class reads it.
     */
    public boolean isScrollable() {
        return isScrollable;
    }

    /**
     * False by default and independent of isVerticalOffset, which stays false in this class.
     */
    public boolean isVerticalScroll() {
        return isVerticalScroll;
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    public void setVerticalScroll(boolean verticalScroll) {
        isVerticalScroll = verticalScroll;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
