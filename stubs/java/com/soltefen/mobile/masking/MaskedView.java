// Stand-in (session-recording SDK core, not served): the mask that a recording draws over a sensitive
// text: where it is, how long the hidden text is and at what size it was shown.
package com.soltefen.mobile.masking;

import android.graphics.Rect;
import android.widget.TextView;

public final class MaskedView {
    public final Rect bounds;
    public final int textLength;
    public final float textSize;
    public final String group;

    private MaskedView(Rect bounds, int textLength, float textSize, String group) {
        this.bounds = bounds;
        this.textLength = textLength;
        this.textSize = textSize;
        this.group = group;
    }

    public static MaskedView from(TextView view, String text, Rect bounds) {
        return new MaskedView(new Rect(bounds), text.length(), view.getTextSize(), null);
    }

    public MaskedView withGroup(String group) {
        return new MaskedView(bounds, textLength, textSize, group);
    }
}
