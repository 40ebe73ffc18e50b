// Stand-in (session-recording SDK core, not served): the canvas that the recorder draws a screen on
// for its masked snapshot; views that know it skip their sensitive children.
package com.soltefen.mobile.interceptors;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class MaskingCanvas extends Canvas {
    public MaskingCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
