/*
 * A PluginViewGroup subtype named PluginScrollView with type id 5. Unlike its parent, it stores
 * the vertical-offset flag and an int offset it is given, while bounds and identifier come from
 * PluginViewGroup.
 */
package com.raltevo.android.vhbuildertools.views;

import android.content.Context;

public class PluginScrollView extends PluginViewGroup {
    private static final String PLUGIN_SCROLL_VIEW_NAME = "PluginScrollView";
    private int offset;
    private boolean isVerticalOffset;

    public PluginScrollView(Context context) {
        super(context);
    }

    @Override
    public String getPluginViewName() {
        return PLUGIN_SCROLL_VIEW_NAME;
    }

    @Override
    public int typeId() {
        return 5;
    }

    @Override
    public boolean isAttachedToWindow() {
        return true;
    }

    @Override
    public void setVerticalOffset(boolean b) {
        isVerticalOffset = b;
    }

    @Override
    public boolean isVerticalOffset() {
        return isVerticalOffset;
    }

    @Override
    public double getOffset() {
        // The stored int widens to double, so an offset of 120 reads back as 120.0; it stays 0
        // until setOffset is called.
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
