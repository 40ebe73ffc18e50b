/*
 * A plugin view group that only fixes its reported name and type number.
 */
package com.raltevo.android.vhbuildertools.views;

import android.content.Context;

/**
 * Type 6: a clickable group that stands for a button; the recorder ends its touch search at it.
 */
public class PluginButtonView extends PluginViewGroup {
    private static final String PLUGIN_BUTTON_VIEW_NAME = "PluginButtonView";

    public PluginButtonView(Context context) {
        super(context);
    }

    /**
     * Returns a constant rather than the runtime class name, so renaming the class leaves the
     * reported name unchanged.
     */
    @Override
    public String getPluginViewName() {
        return PLUGIN_BUTTON_VIEW_NAME;
    }

    @Override
    public int typeId() {
        return 6;
    }
}
