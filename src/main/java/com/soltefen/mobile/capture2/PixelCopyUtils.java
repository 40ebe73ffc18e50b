/*
 * Thin helpers around Android's PixelCopy: two methods forward a SurfaceView or Window copy
 * request into a destination Bitmap, and describeResult turns the integer result delivered to the
 * listener into a log message. The copy is asynchronous, and the listener is invoked through the
 * supplied Handler. The lint suppression means callers must check the SDK level themselves.
 */
package com.soltefen.mobile.capture2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.Window;

import androidx.annotation.RequiresApi;

public class PixelCopyUtils {
    /**
     * These values match the result codes PixelCopy passes to its listener, so describeResult can
     * take that code directly.
     */
    public static final int RESULT_UNKNOWN_ERROR = 1;
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_TIMEOUT = 2;
    public static final int RESULT_SOURCE_EMPTY = 3;
    public static final int RESULT_SOURCE_INVALID = 4;
    public static final int RESULT_DESTINATION_INVALID = 5;

    /**
     * Codes outside 0 to 5, as well as 1, produce the unknown-error message.
     */
    public String describeResult(int index) {
        switch (index) {
            case RESULT_SUCCESS:
                return "Success";
            case RESULT_TIMEOUT:
                return "PixelCopy to destination Bitmap timed out!";
            case RESULT_SOURCE_EMPTY:
                return "SurfaceView source has nothing to copy!";
            case RESULT_SOURCE_INVALID:
                return "Cannot copy from source SurfaceView ";
            case RESULT_DESTINATION_INVALID:
                return "Destination Bitmap is invalid!";
            default:
                return "PixelCopy failed with unknown error!";
        }
    }

    /**
     * SurfaceView copies need API 24 (N); Window copies below need API 26 (O).
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void copyFromSurfaceView(SurfaceView source, Bitmap destination, PixelCopy.OnPixelCopyFinishedListener listener,
                                    Handler handler) {
        PixelCopy.request(source, destination, listener, handler);
    }

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void copyFromWindow(Window source, Bitmap destination, PixelCopy.OnPixelCopyFinishedListener listener,
                               Handler handler) {
        PixelCopy.request(source, destination, listener, handler);
    }

}
