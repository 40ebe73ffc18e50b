/*
 * A plain View that answers PluginViewInterface with fixed values: name PluginNoop, type id 0,
 * attached, no vertical offset, offset 0.0 and a null identifier.
 */
package com.raltevo.android.vhbuildertools.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.view.PluginViewInterface;

public class NoopView extends View implements PluginViewInterface {
    private static final String PLUGIN_NOOP_NAME = "PluginNoop";

    public NoopView(Context context) {
        super(context);
    }

    @Override
    public String getPluginViewName() {
        return PLUGIN_NOOP_NAME;
    }

    @Override
    public int typeId() {
        return 0;
    }

    @Override
    public boolean isAttachedToWindow() {
        return true;
    }

    @Override
    public Rect getVisibleBounds() {
        // Bounds come from the last layout pass, in the parent's coordinates, so all four are 0
        // until the view has been laid out.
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

    @Override
    public String getIdentifier() {
        return null;
    }
}
