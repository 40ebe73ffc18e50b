// Stand-in (session-recording SDK core, not served): a view that a plug-in builds to stand for a part
// of its UI tree in a recording.
package com.soltefen.mobile.view;

import android.graphics.Rect;

public interface PluginViewInterface {
    String getPluginViewName();

    int typeId();

    boolean isAttachedToWindow();

    Rect getVisibleBounds();

    void setVerticalOffset(boolean vertical);

    boolean isVerticalOffset();

    double getOffset();

    String getIdentifier();
}
