/*
 * An ImageView that reports itself through PluginViewInterface as PluginImageView with type id 2.
 * Apart from its layout bounds every answer is a constant, and setVerticalOffset ignores its
 * argument.
 */
package com.raltevo.android.vhbuildertools.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;

import com.soltefen.mobile.view.PluginViewInterface;

/**
 * Silences the lint check that asks for the AppCompat widget in place of the platform ImageView.
 */
@SuppressLint("AppCompatCustomView")
public class PluginImageView extends ImageView implements PluginViewInterface {
    private static final String PLUGIN_IMAGE_VIEW_NAME = "PluginImageView";

    public PluginImageView(Context context) {
        super(context);
    }

    @Override
    public String getPluginViewName() {
        return PLUGIN_IMAGE_VIEW_NAME;
    }

    @Override
    public int typeId() {
        return 2;
    }

    @Override
    public boolean isAttachedToWindow() {
        return true;
    }

    @Override
    public Rect getVisibleBounds() {
        // Bounds are the layout position in the parent's coordinates, all 0 before the first
        // layout.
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
