/*
 * A TextView that reports itself through PluginViewInterface as PluginTextView with type id 3.
 * Apart from its layout bounds every answer is a constant, and setVerticalOffset ignores its
 * argument.
 */
package com.raltevo.android.vhbuildertools.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import com.soltefen.mobile.view.PluginViewInterface;

/**
 * Silences the lint check that asks for the AppCompat widget in place of the platform TextView.
 */
@SuppressLint("AppCompatCustomView")
public class PluginTextView extends TextView implements PluginViewInterface {
    private static final String PLUGIN_TEXT_VIEW_NAME = "PluginTextView";

    public PluginTextView(Context context) {
        super(context);
    }

    @Override
    public String getPluginViewName() {
        return PLUGIN_TEXT_VIEW_NAME;
    }

    @Override
    public int typeId() {
        return 3;
    }

    @Override
    public boolean isAttachedToWindow() {
        // Returns true whatever the real window state, overriding View.isAttachedToWindow.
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

    @Override
    public String getIdentifier() {
        return null;
    }
}
